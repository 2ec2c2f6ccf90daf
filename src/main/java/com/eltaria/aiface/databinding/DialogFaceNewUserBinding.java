package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.aiface.view.TemplateLoadingAnimView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

public final class DialogFaceNewUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout frameLayout5;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TemplateLoadingAnimView templateLoadingView;

  /**
   * textView150 and textView177 are typed only as View, so TextView methods on them need a cast.
   */
  @NonNull
  public final View textView150;

  @NonNull
  public final TextView textView171;

  /**
   * textView172 and textView173 are ConstraintLayout Groups, not TextViews. Changing a Group's
   * visibility applies to every view it references.
   */
  @NonNull
  public final Group textView172;

  @NonNull
  public final Group textView173;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView textView175;

  @NonNull
  public final TextView textView176;

  @NonNull
  public final View textView177;

  /**
   * The constructor takes two CardViews. The cardView field is assigned from cardView2, the eighth
   * argument, and the third argument is not stored.
   */
  public DialogFaceNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout5, @NonNull CardView cardView,
      @NonNull Group textView172, @NonNull Group textView173,
      @NonNull TemplateLoadingAnimView templateLoadingView, @NonNull LoadingView loadingView,
      @NonNull CardView cardView2, @NonNull TextView textView171, @NonNull TextView textView174,
      @NonNull TextView textView175, @NonNull TextView textView176, @NonNull View textView150,
      @NonNull View textView177) {
    this.rootView = rootView;
    this.frameLayout5 = frameLayout5;
    this.textView172 = textView172;
    this.textView173 = textView173;
    this.templateLoadingView = templateLoadingView;
    this.loadingView = loadingView;
    this.cardView = cardView2;
    this.textView171 = textView171;
    this.textView174 = textView174;
    this.textView175 = textView175;
    this.textView176 = textView176;
    this.textView150 = textView150;
    this.textView177 = textView177;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_face_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceNewUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout5;
      ConstraintLayout frameLayout5 = rootView.findViewById(id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.text_view172;
      Group textView172 = rootView.findViewById(id);
      if (textView172 == null) {
        break missingId;
      }

      id = R.id.text_view173;
      Group textView173 = rootView.findViewById(id);
      if (textView173 == null) {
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

      id = R.id.text_view171;
      TextView textView171 = rootView.findViewById(id);
      if (textView171 == null) {
        break missingId;
      }

      id = R.id.text_view174;
      TextView textView174 = rootView.findViewById(id);
      if (textView174 == null) {
        break missingId;
      }

      id = R.id.text_view175;
      TextView textView175 = rootView.findViewById(id);
      if (textView175 == null) {
        break missingId;
      }

      id = R.id.text_view176;
      TextView textView176 = rootView.findViewById(id);
      if (textView176 == null) {
        break missingId;
      }

      id = R.id.text_view150;
      View textView150 = rootView.findViewById(id);
      if (textView150 == null) {
        break missingId;
      }

      id = R.id.text_view177;
      View textView177 = rootView.findViewById(id);
      if (textView177 == null) {
        break missingId;
      }

      return new DialogFaceNewUserBinding((ConstraintLayout) rootView, frameLayout5, cardView, textView172, textView173, templateLoadingView, loadingView, cardView2, textView171, textView174, textView175, textView176, textView150, textView177);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
