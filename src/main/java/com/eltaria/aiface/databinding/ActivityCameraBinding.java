/*
 * Holds direct references to the views of the camera layout so callers can reach them without
 * repeated lookups. Both inflate methods end in bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up the nine child views by id in a fixed order and stops
 * at the first one that is absent, so an instance exists only when every field is filled. The root
 * must be a ConstraintLayout because bind casts it to that type.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Group groupCamera;

  @NonNull
  public final Group groupCapture;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView retakeButton;

  @NonNull
  public final TextView switchButton;

  public ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView captureButton, @NonNull ImageView closeButton, @NonNull Group groupCamera,
      @NonNull Group groupCapture, @NonNull ImageView photoView, @NonNull PreviewView previewView,
      @NonNull TextView retakeButton, @NonNull TextView switchButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.captureButton = captureButton;
    this.closeButton = closeButton;
    this.groupCamera = groupCamera;
    this.groupCapture = groupCapture;
    this.photoView = photoView;
    this.previewView = previewView;
    this.retakeButton = retakeButton;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it; the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that LayoutInflater returns the inflated root and not
    // the parent. The parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path. When the
    // block is left, id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.capture_button;
      ImageView captureButton = rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.group_camera;
      Group groupCamera = rootView.findViewById(id);
      if (groupCamera == null) {
        break missingId;
      }
      id = R.id.group_capture;
      Group groupCapture = rootView.findViewById(id);
      if (groupCapture == null) {
        break missingId;
      }
      id = R.id.photo_view;
      ImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }
      id = R.id.preview_view;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.retake_button;
      TextView retakeButton = rootView.findViewById(id);
      if (retakeButton == null) {
        break missingId;
      }
      id = R.id.switch_button;
      TextView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }
      // This is reached only after all nine lookups found views. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException instead of a missing-view error.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cancelButton, captureButton,
          closeButton, groupCamera, groupCapture, photoView, previewView, retakeButton, switchButton);
    }
    // getResourceName turns the int id into its "package:id/name" form. For example, a missing
    // retake button is reported as …:id/retake_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
