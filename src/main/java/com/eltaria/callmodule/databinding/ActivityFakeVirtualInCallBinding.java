/*
 * Groups a FrameLayout root with a nested FrameLayout and two ImageViews as final fields. Nothing
 * here inflates or searches a layout: the public constructor takes views that were already found,
 * and getRoot hands back the root frame.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFakeVirtualInCallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    public ActivityFakeVirtualInCallBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBg) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
