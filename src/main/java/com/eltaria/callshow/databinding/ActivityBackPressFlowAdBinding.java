/*
 * Binds the back-press ad layout to typed fields. `inflate` builds the view tree from
 * `activity_back_press_flow_ad`, and `bind` looks up the ad container by id. If that view is
 * absent, `bind` throws with its resource name instead of returning. The root must itself be a
 * `FrameLayout`, since `bind` casts it without a check.
 */
package com.eltaria.callshow.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.callshow.R;
import unnamed.StringDecoder;

public final class ActivityBackPressFlowAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flContainer;

  public ActivityBackPressFlowAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    // `flContainer` is a second name for the same view as `adContainer`, so code using either
    // field reaches one container.
    this.flContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackPressFlowAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackPressFlowAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added afterwards, so `bind` always receives the
    // layout's own root rather than the parent. Passing `attachToParent` as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_back_press_flow_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackPressFlowAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the error path with `id` still holding the
    // lookup that failed, so the exception can name that resource.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      return new ActivityBackPressFlowAdBinding((FrameLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
