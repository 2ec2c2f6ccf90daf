package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields give direct access to the child views under a ConstraintLayout root, and each one is
 * final and set once in the constructor.
 */
public final class ActivityFixPictureUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are positional, and five of them are ImageViews, so a swapped order still compiles
   * but puts views in the wrong fields. linearLayout, otherImageView and linearLayout2 are taken
   * but not stored.
   */
  public ActivityFixPictureUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView otherImageView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
