/*
 * Wraps one root View and exposes no child views; bind only stores the view it receives.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewUserFlashPreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private ActivityNewUserFlashPreviewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Does no id lookup, so it cannot fail on an absent view and accepts any View, whatever layout
     * it came from.
     */
    @NonNull
    public static ActivityNewUserFlashPreviewBinding bind(@NonNull View rootView) {
        return new ActivityNewUserFlashPreviewBinding(rootView);
    }
}
