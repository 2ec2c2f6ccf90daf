package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;
import com.eltaria.aiface.R;

public final class ActivitySwapSuccessDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the only stored child. Its numeric suffix is part of the field name, and callers must
   * spell it exactly.
   */
  @NonNull
  public final ImageView imageView7275;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * fakeStatus and frameLayout are accepted but not stored.
   */
  public ActivitySwapSuccessDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatus, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView7275) {
    this.rootView = rootView;
    this.imageView7275 = imageView7275;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_swap_success_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapSuccessDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fake_status;
      FakeStatusBar fakeStatus = rootView.findViewById(id);
      if (fakeStatus == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.image_view7275;
      ImageView imageView7275 = rootView.findViewById(id);
      if (imageView7275 == null) {
        break missingId;
      }
      return new ActivitySwapSuccessDetailBinding((ConstraintLayout) rootView, fakeStatus, frameLayout,
          imageView7275);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
