/*
 * Keeps final references to a ConstraintLayout root, a FakeStatusBar, a FrameLayout and an
 * ImageView. With no inflate or bind method, the caller supplies the views through the public
 * constructor, and getRoot returns the ConstraintLayout.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.FakeStatusBar;

public final class ActivityFakeWebThemeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FakeStatusBar statusBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBack;

    public ActivityFakeWebThemeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FakeStatusBar statusBar, @NonNull FrameLayout container,
            @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.container = container;
        this.ivBack = ivBack;
    }

    /**
     * Satisfies ViewBinding by returning the stored root as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
