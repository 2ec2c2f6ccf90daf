package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;

public final class ActivityTemplateDetailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * pro is a FrameLayout here, while FragmentSwapSuccessDetailBinding has a LinearLayout field
   * named pro.
   */
  @NonNull
  public final FrameLayout pro;

  /**
   * The FragmentContainerView arrives as frameLayout and, like fakeStatus, is not stored.
   */
  public ActivityTemplateDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatus, @NonNull FragmentContainerView frameLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout pro) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pro = pro;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
