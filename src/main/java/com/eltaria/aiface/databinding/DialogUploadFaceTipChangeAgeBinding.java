package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class has the same fields as DialogUploadFaceTipBinding plus textView177. Every constructor
 * argument is stored, and the three child views are all distinct types or adjacent TextViews.
 */
public final class DialogUploadFaceTipChangeAgeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView textView177;

  public DialogUploadFaceTipChangeAgeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView174, @NonNull TextView textView177) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView174 = textView174;
    this.textView177 = textView177;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
