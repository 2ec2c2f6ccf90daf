/*
 * Holds the views of a second guide step layout, passed in through the public constructor, so
 * callers can reach each child without looking it up.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.ui.view.ImageTextView;

public final class DialogNewProcessBBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field is typed only as View, so code using it gets no subclass methods.
     */
    @NonNull
    public final View empty;

    @NonNull
    public final ImageTextView layoutSet;

    @NonNull
    public final FrameLayout layoutSetShow;

    /**
     * clRoot is a separate field from rootView. The constructor takes both and does not check
     * whether they are the same view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView tips;

    public DialogNewProcessBBinding(@NonNull ConstraintLayout rootView, @NonNull View empty,
            @NonNull ImageTextView layoutSet, @NonNull FrameLayout layoutSetShow,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView tips) {
        this.rootView = rootView;
        this.empty = empty;
        this.layoutSet = layoutSet;
        this.layoutSetShow = layoutSetShow;
        this.clRoot = clRoot;
        this.tips = tips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
