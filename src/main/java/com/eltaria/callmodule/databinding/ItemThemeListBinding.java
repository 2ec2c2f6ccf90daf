/*
 * Gives typed access to the views of one theme list item. The constructor receives the item's
 * views and keeps four of them as public final fields: the root, the Lottie animation view, the
 * LinearLayout container and the radius avatar image. An adapter can then reach them without
 * repeated lookups.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemThemeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final QMUIRadiusImageView2 avatarImage;

    /**
     * Parameters must arrive in this order and with these types. Only four of them are stored, and
     * none of the fields can change after construction.
     */
    public ItemThemeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout data,
            @NonNull LottieAnimationView animationView,
            @NonNull LinearLayout container,
            @NonNull TextView name,
            @NonNull ImageView isSet,
            @NonNull QMUIRadiusImageView2 avatarImage,
            @NonNull TextView lockTips,
            @NonNull TextView price,
            @NonNull TextView purchase) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.container = container;
        this.avatarImage = avatarImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer ConstraintLayout, the view a list uses as the item view.
        return rootView;
    }


}
