/*
 * Holds typed references to views of a ConstraintLayout-rooted layout: a LoadFailView, a header
 * container with text, two Lottie views, a RecyclerView and a footer text. The constructor stores
 * what it is given without lookups, and six further fields are second names for those same views.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.ui.view.LoadFailView;

public final class FragmentThemeShowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoadFailView loadFailView;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView textHeader;

    /**
     * A Lottie view; the binding neither loads nor plays an animation on it.
     */
    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final LottieAnimationView lottieEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textFooter;

    /**
     * The same LinearLayout as headerContainer.
     */
    @NonNull
    public final LinearLayout loadingSetShow;

    /**
     * The same TextView as textHeader.
     */
    @NonNull
    public final TextView lottieText;

    /**
     * The same Lottie view as lottieLoading.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * The same Lottie view as lottieEmpty.
     */
    @NonNull
    public final LottieAnimationView lottieViewGuide;

    /**
     * The same RecyclerView as recyclerView.
     */
    @NonNull
    public final RecyclerView rvContentList;

    /**
     * The same TextView as textFooter; setting text through either changes one view.
     */
    @NonNull
    public final TextView tvVoiceTip;

    /**
     * The views passed in must come from the layout under rootView; nothing here checks that or
     * looks anything up.
     */
    public FragmentThemeShowBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LoadFailView loadFailView,
                                     @NonNull LinearLayout headerContainer, @NonNull TextView textHeader,
                                     @NonNull LottieAnimationView lottieLoading,
                                     @NonNull LottieAnimationView lottieEmpty,
                                     @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerMode,
                                     @NonNull TextView textFooter) {
        this.rootView = rootView;
        this.loadFailView = loadFailView;
        this.headerContainer = headerContainer;
        this.textHeader = textHeader;
        this.lottieLoading = lottieLoading;
        this.lottieEmpty = lottieEmpty;
        this.recyclerView = recyclerView;
        this.textFooter = textFooter;
        this.loadingSetShow = headerContainer;
        this.lottieText = textHeader;
        this.lottieView = lottieLoading;
        this.lottieViewGuide = lottieEmpty;
        this.rvContentList = recyclerView;
        this.tvVoiceTip = textFooter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
