package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binds the new-user video screen. The thumbnail, loading indicator and card are stored as the
 * exact types passed in, so callers can use their library-specific methods without casts.
 */
public final class FragmentNewUserVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 imageThumbnail;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final CardView cardView;

    public FragmentNewUserVideoBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull QMUIRadiusImageView2 imageThumbnail,
                                        @NonNull LoadingView loadingView, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.imageThumbnail = imageThumbnail;
        this.loadingView = loadingView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
