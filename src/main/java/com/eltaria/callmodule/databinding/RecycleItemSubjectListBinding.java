/*
 * Binds one row of the subject list. Of the views passed to the constructor, it keeps the
 * ConstraintLayout root, an ImageView named iconImage and a GradientTextView title, and getRoot
 * returns the root.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.subject.widget.GradientTextView;

public final class RecycleItemSubjectListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final GradientTextView titleText;

    /**
     * The icon and titleSummary parameters are not stored, so only iconImage and titleText can be
     * reached through this binding.
     */
    public RecycleItemSubjectListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull ImageView iconImage,
            @NonNull TextView titleSummary,
            @NonNull GradientTextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


}
