/*
 * Holds direct references to the views of a success dialog: two ConstraintLayouts, a FrameLayout
 * ad slot, a Lottie animation and two text views. Nothing here looks views up. Whoever calls the
 * public constructor supplies every view, and getRoot returns the outer root so the binding can be
 * passed wherever a ViewBinding is expected.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogCommonSetSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ConstraintLayout dialogView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    public DialogCommonSetSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adView, @NonNull ConstraintLayout dialogView,
            @NonNull LottieAnimationView lottieView, @NonNull TextView tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.dialogView = dialogView;
        this.lottieView = lottieView;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
