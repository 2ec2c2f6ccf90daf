package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.aiface.view.TemplateLoadingAnimView;

public final class FragmentSwapSuccessDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageCon;

  @NonNull
  public final ImageView imageView3679;

  /**
   * pro is a LinearLayout in this binding.
   */
  @NonNull
  public final LinearLayout pro;

  @NonNull
  public final LoadingView selectAnim;

  /**
   * textView174 is a TemplateLoadingAnimView, and selectAnim is the LoadingView.
   */
  @NonNull
  public final TemplateLoadingAnimView textView174;

  @NonNull
  public final TextView textView;

  /**
   * The argument order differs from the field order: imageCon comes sixth, after selectAnim. Every
   * argument is stored, so reordering the call puts views in the wrong fields.
   */
  public FragmentSwapSuccessDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3679, @NonNull LinearLayout pro,
      @NonNull TemplateLoadingAnimView textView174, @NonNull LoadingView selectAnim,
      @NonNull FrameLayout imageCon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageCon = imageCon;
    this.imageView3679 = imageView3679;
    this.pro = pro;
    this.selectAnim = selectAnim;
    this.textView174 = textView174;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
