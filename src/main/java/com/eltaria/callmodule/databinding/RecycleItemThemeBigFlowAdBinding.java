/*
 * Binds the big flow ad item. It holds a FrameLayout root and a FrameLayout container for the ad
 * view, both fixed at construction, and getRoot returns the root so the item can be placed in a
 * list.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecycleItemThemeBigFlowAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    public RecycleItemThemeBigFlowAdBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


}
