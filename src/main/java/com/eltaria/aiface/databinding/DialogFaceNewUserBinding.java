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
}
