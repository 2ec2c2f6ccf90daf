/*
 * Keeps one reference per view of a default-call success dialog so callers reach them without
 * repeated lookups. The caller builds it through the public constructor from views it already
 * holds, and getRoot returns the outer ConstraintLayout. Compared with the common success binding,
 * it adds a close icon and a tip text, and its ad slot is a QMUILinearLayout rather than a
 * FrameLayout.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class DialogDefaultCallSetSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUILinearLayout adView;

    @NonNull
    public final ConstraintLayout dialogView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    public DialogDefaultCallSetSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUILinearLayout adView, @NonNull ConstraintLayout dialogView,
            @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieView,
            @NonNull TextView tvOk, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.dialogView = dialogView;
        this.ivClose = ivClose;
        this.lottieView = lottieView;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
