/*
 * Holds the views of a strong permission prompt, namely a close icon, an open action and a tips
 * text under a FrameLayout root, as passed to the public constructor. getRoot returns that root
 * for use as any ViewBinding.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionStrongBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView openText;

    @NonNull
    public final TextView tvTips;

    public DialogPermissionStrongBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView closeIcon, @NonNull TextView openText, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.openText = openText;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
