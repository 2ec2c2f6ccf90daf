package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root here is a FrameLayout rather than a ConstraintLayout, and getRoot returns it as a plain
 * View.
 */
public final class DialogUploadFaceTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView174;

  public DialogUploadFaceTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView174) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView174 = textView174;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
