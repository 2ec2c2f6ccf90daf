package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;

public final class ActivityImageSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * fakeStatus is taken but not stored. The remaining three children each go to the field of the
   * same name.
   */
  public ActivityImageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatus, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
