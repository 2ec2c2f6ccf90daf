/*
 * Binds one item row of the feedback dialog list. It holds the row's FrameLayout root, an icon
 * ImageView and a label TextView, all set once in the constructor and read by the code that fills
 * the row.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecycleItemFeedbackDialogItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public RecycleItemFeedbackDialogItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The FrameLayout root is the view that getRoot hands out.
        return rootView;
    }


}
