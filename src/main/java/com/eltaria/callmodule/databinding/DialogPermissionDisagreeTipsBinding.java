/*
 * Holds the views of a permission-disagree tip dialog: a FrameLayout root with two icons, two tip
 * texts and one action text, all given to the public constructor.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * tvConfirm is the confirm button (disagreeButton) under the name the permission helpers read.
 */
public final class DialogPermissionDisagreeTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView ivDialogIcon;

    @NonNull
    public final TextView disagreeButton;

    @NonNull
    public final TextView tvDialogConfirmTip;

    @NonNull
    public final TextView tvDialogConfirmTip2;

    @NonNull
    public final TextView tvConfirm;

    public DialogPermissionDisagreeTipsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView closeButton, @NonNull ImageView ivDialogIcon,
            @NonNull TextView disagreeButton, @NonNull TextView tvDialogConfirmTip,
            @NonNull TextView tvDialogConfirmTip2) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ivDialogIcon = ivDialogIcon;
        this.disagreeButton = disagreeButton;
        this.tvDialogConfirmTip = tvDialogConfirmTip;
        this.tvDialogConfirmTip2 = tvDialogConfirmTip2;
        // tvConfirm is set from the disagreeButton parameter, not from a separate argument. The
        // constructor therefore takes six views while the class exposes seven fields, and a
        // listener set on either name lands on the same view.
        this.tvConfirm = disagreeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
