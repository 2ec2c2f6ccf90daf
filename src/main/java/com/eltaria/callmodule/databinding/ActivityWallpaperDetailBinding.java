package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;
import callshow.common.view.LoadingView;

/**
 * Holds a ConstraintLayout root and six child views, including a FakeStatusBar, two ImageViews, a
 * LinearLayout, a LoadingView and a FrameLayout container. It has no inflate or bind here, so the
 * public constructor is the only way to build one, and the caller must supply every view.
 */
public final class ActivityWallpaperDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FakeStatusBar fakeStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final FrameLayout playerViewParent;

    public ActivityWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivThumbnail, @NonNull LinearLayout llSetting,
            @NonNull LoadingView loadingView, @NonNull FrameLayout playerViewParent) {
        this.rootView = rootView;
        this.fakeStatusBar = fakeStatusBar;
        this.ivBack = ivBack;
        this.ivThumbnail = ivThumbnail;
        this.llSetting = llSetting;
        this.loadingView = loadingView;
        this.playerViewParent = playerViewParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is kept with its ConstraintLayout type in the field and returned here as a
        // plain View to satisfy ViewBinding.
        return rootView;
    }
}
