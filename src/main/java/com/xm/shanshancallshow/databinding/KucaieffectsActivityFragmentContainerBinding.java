package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a screen whose fragments are placed inside fragmentContainer.
 */
public final class KucaieffectsActivityFragmentContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;

    /**
     * The three ImageView parameters share a type, so only their position decides which field each
     * one fills.
     */
    public KucaieffectsActivityFragmentContainerBinding(@NonNull ConstraintLayout rootLayout,
                                                         @NonNull FrameLayout fragmentContainer,
                                                         @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    /**
     * The root is rootLayout, not the inner fragmentContainer.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
