/*
 * Wraps an arbitrary root View for the custom fragment: bind performs no lookups and cannot fail,
 * and getRoot returns the view it was given.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCustomBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private FragmentCustomBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomBinding bind(@NonNull View rootView) {
        return new FragmentCustomBinding(rootView);
    }
}
