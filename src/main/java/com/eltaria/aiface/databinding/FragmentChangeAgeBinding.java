package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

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

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LottieAnimationView lottieFlash;

  /**
   * The signature matches FragmentBeautyBinding, except that a LottieAnimationView replaces the
   * VideoView and comes before contentScrollView. frameLayout, imageView and textView are not
   * stored.
   */
  public FragmentChangeAgeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LottieAnimationView animationView, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView textView,
      @NonNull ImageView ivBtn,
      @NonNull TextView ivTitle,
      @NonNull TextView tvDesc,
      @NonNull LottieAnimationView lottieFlash) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.animationView = animationView;
    this.contentScrollView = contentScrollView;
    this.ivBtn = ivBtn;
    this.ivTitle = ivTitle;
    this.tvDesc = tvDesc;
    this.lottieFlash = lottieFlash;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.first_image_view;
      ImageView firstImageView = rootView.findViewById(id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.lottie_flash;
      LottieAnimationView lottieFlash = rootView.findViewById(id);
      if (lottieFlash == null) {
        break missingId;
      }

      return new FragmentChangeAgeBinding((NestedScrollView) rootView, frameLayout, imageView, firstImageView, secondImageView, animationView, contentScrollView, textView, ivBtn, ivTitle, tvDesc, lottieFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
