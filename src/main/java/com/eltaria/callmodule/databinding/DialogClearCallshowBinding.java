/*
 * Holds a ConstraintLayout root and six child views: an ImageView, three TextViews and two plain
 * Views. The public constructor is the only way to create an instance and takes every view from
 * the caller.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogClearCallshowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final View lineHorizontal;

    @NonNull
    public final View lineVertical;

    @NonNull
    public final TextView tvCoinTip;

    /**
     * Arguments are assigned as passed without null checks.
     */
    public DialogClearCallshowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose, @NonNull TextView btnNegative,
            @NonNull TextView btnPositive, @NonNull View lineHorizontal,
            @NonNull View lineVertical, @NonNull TextView tvCoinTip) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.lineHorizontal = lineHorizontal;
        this.lineVertical = lineVertical;
        this.tvCoinTip = tvCoinTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root as a View for the ViewBinding contract.
        return rootView;
    }
}
