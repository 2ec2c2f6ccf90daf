package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

public final class ActivityTemplateDetailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * pro is a FrameLayout here, while FragmentSwapSuccessDetailBinding has a LinearLayout field
   * named pro.
   */
  @NonNull
  public final FrameLayout pro;

  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * The FragmentContainerView arrives as frameLayout and, like fakeStatus, is not stored.
   */
  public ActivityTemplateDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatus, @NonNull FragmentContainerView frameLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout pro,
      @NonNull FrameLayout splashAdContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pro = pro;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fake_status;
      FakeStatusBar fakeStatus = rootView.findViewById(id);
      if (fakeStatus == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FragmentContainerView frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pro;
      FrameLayout pro = rootView.findViewById(id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = rootView.findViewById(id);
      if (splashAdContainer == null) {
        break missingId;
      }

      return new ActivityTemplateDetailListBinding((ConstraintLayout) rootView, fakeStatus, frameLayout, imageView, pro, splashAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
