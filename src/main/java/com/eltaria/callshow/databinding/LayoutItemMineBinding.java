/*
 * Binds one row layout made of an icon and a title. `bind` finds the image view and the text view
 * by id inside the given root and returns a binding, or throws naming the first id that is
 * missing. The root is also exposed as `rootLayout` and the title as `titleText`.
 */
package com.eltaria.callshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evanescbarren.exhor.R;

import unnamed.StringDecoder;

public final class LayoutItemMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutItemMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup passes `R.id.mine_iv` directly rather than `id`, so `id` must be set to the
      // same constant first for the error path to name the right view.
      id = R.id.mine_iv;
      ImageView iconView = (ImageView) rootView.findViewById(R.id.mine_iv);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mine_tv;
      TextView tvTitle = (TextView) rootView.findViewById(R.id.mine_tv);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once both views exist. The cast requires the row's root to be a
      // `ConstraintLayout`, otherwise it throws `ClassCastException`.
      return new LayoutItemMineBinding((ConstraintLayout) rootView, iconView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
