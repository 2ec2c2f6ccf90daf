package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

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

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TextView ivTitle;

  /**
   * frameLayout, imageView and textView are taken but not stored. firstImageView and
   * secondImageView are adjacent ImageViews, so swapping them compiles without error.
   */
  public FragmentBeautyBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView textView,
      @NonNull VideoView videoView,
      @NonNull ImageView ivBtn,
      @NonNull TextView ivTitle) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.contentScrollView = contentScrollView;
    this.videoView = videoView;
    this.ivBtn = ivBtn;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyBinding bind(@NonNull View rootView) {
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

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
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

      return new FragmentBeautyBinding((NestedScrollView) rootView, frameLayout, imageView, firstImageView, secondImageView, contentScrollView, textView, videoView, ivBtn, ivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
