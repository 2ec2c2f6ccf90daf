package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.aiface.view.TemplateLoadingAnimView;

public final class DialogFaceTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * contentLayout is an inner container, separate from the root. Both are ConstraintLayouts, so
   * use rootView for the dialog's top view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TemplateLoadingAnimView templateLoadingView;

  @NonNull
  public final TextView textView163;

  @NonNull
  public final TextView textView164;

  /**
   * Of the two CardView arguments, the seventh (cardView2) becomes the cardView field and the
   * third is not stored.
   */
  public DialogFaceTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TemplateLoadingAnimView templateLoadingView,
      @NonNull LoadingView loadingView, @NonNull CardView cardView2,
      @NonNull TextView textView163, @NonNull TextView textView164) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.templateLoadingView = templateLoadingView;
    this.loadingView = loadingView;
    this.cardView = cardView2;
    this.textView163 = textView163;
    this.textView164 = textView164;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
