package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.callmodule.ui.view.CallShowSettingAnimView;

/**
 * Binds the web theme detail screen. Each field is final and marked non-null, so callers can use
 * them without null checks.
 */
public final class FragmentFakeWebThemeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CallShowSettingAnimView settingAnimView;

    @NonNull
    public final TextView textTitle;

    /**
     * imageBackground and imageCover are both ImageView. Swapping them at a call site still
     * compiles but binds the wrong views.
     */
    public FragmentFakeWebThemeDetailBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView imageBackground, @NonNull ImageView imageCover,
                                              @NonNull LoadingView loadingView, @NonNull FrameLayout frameContainer,
                                              @NonNull CallShowSettingAnimView settingAnimView,
                                              @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageBackground = imageBackground;
        this.imageCover = imageCover;
        this.loadingView = loadingView;
        this.frameContainer = frameContainer;
        this.settingAnimView = settingAnimView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
