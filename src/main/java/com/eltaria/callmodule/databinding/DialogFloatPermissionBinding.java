/*
 * Groups two nested bindings, one for a bottom-style and one for a center-style float permission
 * layout, under a single ConstraintLayout root. The caller supplies all three through the public
 * constructor. The nested bindings keep their own roots, and getRoot here returns only the outer
 * one.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogFloatPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DialogLayoutFloatPermissionStyleBottomBinding bottomBinding;

    @NonNull
    public final DialogLayoutFloatPermissionStyleCenterBinding centerBinding;

    public DialogFloatPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull DialogLayoutFloatPermissionStyleBottomBinding bottomBinding,
            @NonNull DialogLayoutFloatPermissionStyleCenterBinding centerBinding) {
        this.rootView = rootView;
        this.bottomBinding = bottomBinding;
        this.centerBinding = centerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
