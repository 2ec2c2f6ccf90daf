package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;

public final class ActivitySwapSuccessDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the only stored child. Its numeric suffix is part of the field name, and callers must
   * spell it exactly.
   */
  @NonNull
  public final ImageView imageView7275;

  /**
   * fakeStatus and frameLayout are accepted but not stored.
   */
  public ActivitySwapSuccessDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatus, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView7275) {
    this.rootView = rootView;
    this.imageView7275 = imageView7275;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
