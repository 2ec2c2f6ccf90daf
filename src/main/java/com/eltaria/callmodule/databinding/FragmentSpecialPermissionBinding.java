/*
 * Wraps a layout whose only referenced view is its FrameLayout root; the constructor stores that
 * root and getRoot returns it unchanged.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSpecialPermissionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FragmentSpecialPermissionBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
