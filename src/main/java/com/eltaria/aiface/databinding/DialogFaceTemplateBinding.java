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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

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

  @NonNull
  public static DialogFaceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_face_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.template_loading_view;
      TemplateLoadingAnimView templateLoadingView = rootView.findViewById(id);
      if (templateLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.text_view163;
      TextView textView163 = rootView.findViewById(id);
      if (textView163 == null) {
        break missingId;
      }

      id = R.id.text_view164;
      TextView textView164 = rootView.findViewById(id);
      if (textView164 == null) {
        break missingId;
      }

      return new DialogFaceTemplateBinding((ConstraintLayout) rootView, contentLayout, cardView, imageView, templateLoadingView, loadingView, cardView2, textView163, textView164);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
