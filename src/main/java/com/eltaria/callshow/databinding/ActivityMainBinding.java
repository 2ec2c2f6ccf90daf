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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
