/*
 * Holds final references to one screen's views: a ConstraintLayout root, two ImageViews and three
 * TextViews. There is no inflate or bind factory, so whoever builds it finds each view first and
 * passes it to the public constructor. getRoot returns the ConstraintLayout unchanged.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDialogInsidePushBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView seeText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ActivityDialogInsidePushBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull ImageView iconImage, @NonNull TextView seeText,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.seeText = seeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
