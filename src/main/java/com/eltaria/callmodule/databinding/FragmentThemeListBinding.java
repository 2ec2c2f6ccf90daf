package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.callmodule.ui.view.LoadFailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the theme list. The refresh layout, fail view, loading view and list are final and
 * non-null, and each is set once in the constructor.
 */
public final class FragmentThemeListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LoadFailView loadFailView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentThemeListBinding(@NonNull FrameLayout rootView,
                                     @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull LoadFailView loadFailView,
                                     @NonNull LoadingView loadingView,
                                     @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.loadFailView = loadFailView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the FrameLayout root that was passed in and never creates a new view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
