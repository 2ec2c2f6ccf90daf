/*
 * Wraps a FrameLayout-rooted layout so getRoot can return its root; the constructor stores the
 * root it is given and performs no lookups.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentIncallMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FragmentIncallMenuBinding(@NonNull FrameLayout rootView,
                                      @NonNull RecyclerView recyclerMenu) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
