/*
 * Pairs a FrameLayout root with a second FrameLayout container, both supplied through the public
 * constructor and returned unchanged.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonFakePermissionListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Both arguments are stored without checks, so the root and the container are whatever views
     * the caller supplies.
     */
    public DialogCommonFakePermissionListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
