/*
 * Holds a bottom-style float permission layout whose root and close button are both
 * RelativeLayouts passed in by the caller. getRoot returns that root, and
 * DialogFloatPermissionBinding carries an instance as bottomBinding.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLayoutFloatPermissionStyleBottomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout closeButton;

    public DialogLayoutFloatPermissionStyleBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
