/*
 * Holds the views of a guide step layout for code that shows it, with no lookup of its own. Every
 * view comes through the public constructor, and getRoot returns the ConstraintLayout root.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.ui.view.GuideShadeView;

public final class DialogNewProcessABinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * also hides those views, not just the Group object.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView tips;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final GuideShadeView shadeView;

    public DialogNewProcessABinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull ImageView tips, @NonNull LottieAnimationView lottie,
            @NonNull GuideShadeView shadeView) {
        this.rootView = rootView;
        this.group = group;
        this.tips = tips;
        this.lottie = lottie;
        this.shadeView = shadeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
