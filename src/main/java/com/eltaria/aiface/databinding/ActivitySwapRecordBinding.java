package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySwapRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * refreshLayout is a SmartRefreshLayout, kept apart from the recyclerView field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Every argument except fakeStatus is stored in the field of the same name, so the positional
   * order here must match the callers' order.
   */
  public ActivitySwapRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatus, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
