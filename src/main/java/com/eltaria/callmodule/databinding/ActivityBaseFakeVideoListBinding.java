/*
 * Holds the root ConstraintLayout together with its container, fake status bar and back button.
 * Unlike layouts that look up their own views, this one receives all four ready-made through its
 * public constructor.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;

public final class ActivityBaseFakeVideoListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FakeStatusBar fakeStatusBar;

    @NonNull
    public final ImageView ivBack;

    public ActivityBaseFakeVideoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull FakeStatusBar fakeStatusBar,
            @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.container = container;
        this.fakeStatusBar = fakeStatusBar;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
