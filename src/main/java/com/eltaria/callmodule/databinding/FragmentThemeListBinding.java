/*
 * Binds the theme list layout: a FrameLayout root holding a SmartRefreshLayout, a LoadFailView, a
 * LoadingView and a RecyclerView. inflate produces the root, and bind checks four ids in order,
 * building the binding only if each exists. Two extra fields are second names for the refresh
 * layout and the list.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.callmodule.ui.view.LoadFailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.callmodule.R;
import unnamed.StringDecoder;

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

    /**
     * The same SmartRefreshLayout as refreshLayout; the constructor assigns one argument to both
     * fields.
     */
    @NonNull
    public final SmartRefreshLayout listRefresh;

    /**
     * The same RecyclerView as recyclerView, so listeners or adapters set through either affect
     * one list.
     */
    @NonNull
    public final RecyclerView rvThemeList;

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
        this.listRefresh = refreshLayout;
        this.rvThemeList = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent supplies only layout params, and the root is
        // attached below when asked. Only this three-argument inflate exists, so callers always
        // pass all three arguments.
        View root = inflater.inflate(R.layout.fragment_theme_list, parent, false);
        // attachToParent true requires parent to be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeListBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup. For example, if load_fail_view is absent, id is
        // R.id.load_fail_view at the break, and the loading_view and recycler_view checks are
        // skipped.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.load_fail_view;
            LoadFailView loadFailView = rootView.findViewById(id);
            if (loadFailView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // All four views were found; the cast requires the root to be a FrameLayout.
            return new FragmentThemeListBinding((FrameLayout) rootView, refreshLayout, loadFailView, loadingView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
