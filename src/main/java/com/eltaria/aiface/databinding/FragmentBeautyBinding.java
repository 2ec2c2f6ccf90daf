package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The root and contentScrollView are both NestedScrollViews passed in separately, and getRoot
 * returns rootView, not contentScrollView.
 */
public final class FragmentBeautyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final VideoView videoView;

  /**
   * frameLayout, imageView and textView are taken but not stored. firstImageView and
   * secondImageView are adjacent ImageViews, so swapping them compiles without error.
   */
  public FragmentBeautyBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView textView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.contentScrollView = contentScrollView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
