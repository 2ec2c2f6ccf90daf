/*
 * Binds the video player view. The constructor keeps the ConstraintLayout root, a cover ImageView,
 * a CallTextureView, an overlay view and an anchor view as public final fields. getRoot returns
 * the root.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.callmodule.ui.media.CallTextureView;

public final class ViewVideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final CallTextureView textureView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View anchorView;

    /**
     * The Guideline and LoadingView are required parameters but are not stored, so callers cannot
     * reach them through this binding.
     */
    public ViewVideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline bottomGuideline,
            @NonNull ImageView coverImage,
            @NonNull LoadingView loadingView,
            @NonNull CallTextureView textureView,
            @NonNull View overlayView,
            @NonNull View anchorView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.textureView = textureView;
        this.overlayView = overlayView;
        this.anchorView = anchorView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


}
