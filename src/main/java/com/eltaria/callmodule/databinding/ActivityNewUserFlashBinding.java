/*
 * Collects a RelativeLayout root and fifteen child views as final fields: a ConstraintLayout, a
 * FrameLayout, ImageViews, LottieAnimationViews, a LoadingView, LinearLayouts, TextViews and a
 * plain View. There is no inflate or bind step; the public constructor receives views found
 * elsewhere. Besides storing each argument, the constructor fills two extra fields with the
 * objects passed as ivTop and loadingSetShow, so each of those views can be reached under two
 * names.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * animView and contentView are the ad-loading animation (ivTop) and its layer (loadingSetShow)
 * under the names NewUserFlashObserver reads.
 */
public final class ActivityNewUserFlashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clDialog;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRewardTip;

    @NonNull
    public final LottieAnimationView ivTop;

    @NonNull
    public final LinearLayout llCountDown;

    @NonNull
    public final LoadingView loadingAdView;

    @NonNull
    public final LinearLayout loadingSetShow;

    @NonNull
    public final TextView lottieText;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvRewardTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so code that needs a more specific type must cast it.
     */
    @NonNull
    public final View viewPage;

    @NonNull
    public final LottieAnimationView animView;

    @NonNull
    public final LinearLayout contentView;

    /**
     * Sixteen parameters fill eighteen fields, because ivTop and loadingSetShow are each stored
     * twice.
     */
    public ActivityNewUserFlashBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clDialog, @NonNull FrameLayout flAdContainer,
            @NonNull ImageView ivClose, @NonNull ImageView ivRewardTip,
            @NonNull LottieAnimationView ivTop, @NonNull LinearLayout llCountDown,
            @NonNull LoadingView loadingAdView, @NonNull LinearLayout loadingSetShow,
            @NonNull TextView lottieText, @NonNull LottieAnimationView lottieView,
            @NonNull TextView tvCancel, @NonNull TextView tvCountDown,
            @NonNull TextView tvRewardTip, @NonNull TextView tvTitle, @NonNull View viewPage) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.flAdContainer = flAdContainer;
        this.ivClose = ivClose;
        this.ivRewardTip = ivRewardTip;
        this.ivTop = ivTop;
        this.llCountDown = llCountDown;
        this.loadingAdView = loadingAdView;
        this.loadingSetShow = loadingSetShow;
        this.lottieText = lottieText;
        this.lottieView = lottieView;
        this.tvCancel = tvCancel;
        this.tvCountDown = tvCountDown;
        this.tvRewardTip = tvRewardTip;
        this.tvTitle = tvTitle;
        this.viewPage = viewPage;
        // This is the same object, not a copy: a visibility change or an animation started through
        // animView also shows through ivTop.
        this.animView = ivTop;
        // contentView and loadingSetShow likewise refer to one LinearLayout, so a change through
        // either name affects both.
        this.contentView = loadingSetShow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
