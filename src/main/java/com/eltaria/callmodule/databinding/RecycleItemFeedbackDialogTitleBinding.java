/*
 * Binds the title row of the feedback dialog list: a FrameLayout root and its title TextView, both
 * stored at construction. getRoot returns the FrameLayout.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecycleItemFeedbackDialogTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    public RecycleItemFeedbackDialogTitleBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object that was passed as rootView.
        return rootView;
    }


}
