/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout. These include title,
 * subtitle, price and other text fields, several images, a SwitchCompat, a LoadingView, a Lottie
 * view, two FrameLayouts, plain Views and an ImageTextView. The constructor is the only way to
 * build one. It stores each view it receives without looking anything up or checking that the
 * views belong to rootView, so callers must locate them in the same inflated layout first.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.ui.view.ImageTextView;

public final class ItemThemeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so only base View operations such as visibility and background are
     * available without a cast.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final LoadingView loadingView;

    /**
     * SwitchCompat keeps its own checked state; the binding only exposes it, so any listener is
     * attached by the owner.
     */
    @NonNull
    public final SwitchCompat switchEnable;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Holds the view passed as the viewRightDivider argument. The field name and the parameter
     * name differ, so check the constructor when tracing which view this is.
     */
    @NonNull
    public final View viewOverlay;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final ImageView imageDownload;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final TextView textLabel;

    /**
     * A Lottie view; no animation is loaded or played here.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textRating;

    /**
     * A second FrameLayout, separate from frameContainer; the two come from different arguments
     * and never share an instance.
     */
    @NonNull
    public final FrameLayout frameAction;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textExtra;

    /**
     * ImageTextView is a custom view type in this module; the binding just exposes the instance.
     */
    @NonNull
    public final ImageTextView imageTextButton;

    /**
     * Argument order matters here. Several parameters share a type, such as ImageView and
     * TextView, so swapping two at the call site still compiles but binds the wrong view to a
     * field.
     */
    public ItemThemeDetailBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull View dividerTop, @NonNull Guideline guideline,
                                   @NonNull LoadingView loadingView,
                                   @NonNull SwitchCompat switchEnable,
                                   @NonNull TextView textTitle, @NonNull TextView textSubtitle,
                                   @NonNull TextView textPrice, @NonNull FrameLayout frameContainer,
                                   @NonNull View viewRightDivider, @NonNull View viewDivider,
                                   @NonNull ImageView imageThumbnail, @NonNull ImageView imageCover,
                                   @NonNull ImageView imageFavorite,
                                   @NonNull ImageView imageDownload, @NonNull TextView textCount,
                                   @NonNull ImageView imageBadge, @NonNull TextView textLabel,
                                   @NonNull LottieAnimationView lottieAnimation,
                                   @NonNull TextView textDescription, @NonNull ImageView imageArrow,
                                   @NonNull TextView textDate, @NonNull TextView textAuthor,
                                   @NonNull TextView textHint,
                                   @NonNull TextView textRating,
                                   @NonNull FrameLayout frameAction,
                                   @NonNull ImageView imageIcon, @NonNull TextView textExtra
                                   , @NonNull ImageTextView imageTextButton) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.loadingView = loadingView;
        this.switchEnable = switchEnable;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textPrice = textPrice;
        this.frameContainer = frameContainer;
        this.viewOverlay = viewRightDivider;
        this.viewDivider = viewDivider;
        this.imageThumbnail = imageThumbnail;
        this.imageCover = imageCover;
        this.imageFavorite = imageFavorite;
        this.imageDownload = imageDownload;
        this.textCount = textCount;
        this.imageBadge = imageBadge;
        this.textLabel = textLabel;
        this.lottieAnimation = lottieAnimation;
        this.textDescription = textDescription;
        this.imageArrow = imageArrow;
        this.textDate = textDate;
        this.textAuthor = textAuthor;
        this.textRating = textRating;
        this.frameAction = frameAction;
        this.imageIcon = imageIcon;
        this.textExtra = textExtra;
        this.imageTextButton = imageTextButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
