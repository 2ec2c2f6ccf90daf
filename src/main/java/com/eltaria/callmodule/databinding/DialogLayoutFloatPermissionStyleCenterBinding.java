/*
 * Holds the views of a center-style float permission layout, eleven references counting the root,
 * so code that drives that layout can reach each child directly. Like the bottom-style binding, it
 * has no lookup of its own: the caller passes every view to the public constructor, and
 * DialogFloatPermissionBinding carries an instance as centerBinding. getRoot returns rootView, not
 * guideLayout or toastContainer, though all three are ConstraintLayouts.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogLayoutFloatPermissionStyleCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout guideLayout;

    @NonNull
    public final ConstraintLayout toastContainer;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final TextView openButton;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns each argument to the field of the same name. The three ConstraintLayout parameters
     * share a type, as do the four TextView parameters, so passing them in the wrong order
     * compiles but wires the wrong views.
     */
    public DialogLayoutFloatPermissionStyleCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout guideLayout, @NonNull ConstraintLayout toastContainer,
            @NonNull ImageView closeButton, @NonNull ImageView logoIcon,
            @NonNull LinearLayout contentLayout, @NonNull LottieAnimationView lottieView,
            @NonNull TextView appNameText, @NonNull TextView appVersionText,
            @NonNull TextView openButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
        this.toastContainer = toastContainer;
        this.closeButton = closeButton;
        this.logoIcon = logoIcon;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.appNameText = appNameText;
        this.appVersionText = appVersionText;
        this.openButton = openButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
