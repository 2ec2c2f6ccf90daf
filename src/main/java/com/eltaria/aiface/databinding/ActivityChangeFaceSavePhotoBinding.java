/*
 * Binds the save-photo layout, whose only looked-up child is the back image. Both inflate methods
 * inflate the layout detached and hand the root to bind. bind either finds the back view by id or
 * throws a NullPointerException naming the missing id's resource, and it casts the root to
 * ConstraintLayout.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;

public final class ActivityChangeFaceSavePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The constructor is private, so instances come only from bind after the lookup has succeeded.
   */
  private ActivityChangeFaceSavePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeFaceSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeFaceSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent. Attaching happens only
    // when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_face_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeFaceSavePhotoBinding bind(@NonNull View rootView) {
    int id = R.id.iv_back;
    ImageView ivBack = rootView.findViewById(id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ActivityChangeFaceSavePhotoBinding((ConstraintLayout) rootView, ivBack);
  }
}
