/*
 * Binds the main activity layout. `inflate` builds the tree from `activity_main`, and `bind`
 * resolves six child views by id in a fixed order, stopping at the first absent one and throwing
 * with its resource name. The constructor stores the found views and also exposes four of them
 * under a second field name, so pairs such as `vpContainer` and `mainLayoutVp` hold the same
 * object. The root is cast to `ConstraintLayout` without a check.
 */
package com.eltaria.callshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltaria.callmodule.ui.view.LoadFailView;
import com.eltaria.callshow.view.MainTabView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.callshow.R;
import unnamed.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadFailView loadFailView;

  @NonNull
  public final MainTabView mainTabView;

  @NonNull
  public final ViewPager2 vpContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ViewPager2 mainLayoutVp;

  @NonNull
  public final LoadFailView mainLayoutFail;

  @NonNull
  public final MainTabView mainLayoutTabView;

  @NonNull
  public final ImageView ivFeedback;

  /**
   * `cslMain` is required by `bind` and passed in here, but no field stores it; only its presence
   * is checked.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslMain, @NonNull ImageView imageView,
      @NonNull LoadFailView loadFailView, @NonNull MainTabView mainTabView,
      @NonNull ViewPager2 vpContainer, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadFailView = loadFailView;
    this.mainTabView = mainTabView;
    this.vpContainer = vpContainer;
    this.adContainer = adContainer;
    // `mainLayoutVp`, `mainLayoutFail`, `mainLayoutTabView` and `ivFeedback` repeat `vpContainer`,
    // `loadFailView`, `mainTabView` and `imageView`. Editing one assignment of a pair without the
    // other would make the two names refer to different views.
    this.mainLayoutVp = vpContainer;
    this.mainLayoutFail = loadFailView;
    this.mainLayoutTabView = mainTabView;
    this.ivFeedback = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so `bind` gets the layout root.
    // `attachToParent` set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // `id` is updated before each lookup, so on an early exit it holds the first missing view. For
    // example, if `image_view` is absent, `csl_main` has already passed and the error names
    // `image_view`.
    int id;
    missingId: {
      id = R.id.csl_main;
      ConstraintLayout cslMain = rootView.findViewById(id);
      if (cslMain == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load_fail_view;
      LoadFailView loadFailView = rootView.findViewById(id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.main_tab_view;
      MainTabView mainTabView = rootView.findViewById(id);
      if (mainTabView == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityMainBinding((ConstraintLayout) rootView, cslMain, imageView, loadFailView, mainTabView, vpContainer, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
