/*
 * Holds the views of a new-user permission dialog with agree and disagree actions, supplied by the
 * caller through the public constructor. getRoot returns the ConstraintLayout root.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogNewUserPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * textView5 and textView6 have the same type as the two buttons, so the constructor's argument
     * order is the only thing keeping each field on its intended view.
     */
    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView agreeButton;

    @NonNull
    public final TextView disagreeButton;

    @NonNull
    public final View viewBg;

    public DialogNewUserPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView agreeButton, @NonNull TextView disagreeButton, @NonNull View viewBg) {
        this.rootView = rootView;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
