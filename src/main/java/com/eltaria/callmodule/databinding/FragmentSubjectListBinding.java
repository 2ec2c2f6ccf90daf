/*
 * Holds typed references to a FrameLayout root, a LoadFailView, a LoadingView and a RecyclerView.
 * The constructor only stores the views handed to it, with no lookup or null check, so the caller
 * must find each one under the root first.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.callmodule.ui.view.LoadFailView;

public final class FragmentSubjectListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoadFailView loadFailView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * All four arguments are kept as given; nothing ties them to rootView except the caller.
     */
    public FragmentSubjectListBinding(@NonNull FrameLayout rootView,
                                       @NonNull LoadFailView loadFailView,
                                       @NonNull LoadingView loadingView,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadFailView = loadFailView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
