package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentChangeAgeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * The signature matches FragmentBeautyBinding, except that a LottieAnimationView replaces the
   * VideoView and comes before contentScrollView. frameLayout, imageView and textView are not
   * stored.
   */
  public FragmentChangeAgeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LottieAnimationView animationView, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.animationView = animationView;
    this.contentScrollView = contentScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
