/*
 * Keeps typed references to views of a layout rooted at a FrameLayout, giving direct access to a
 * SmartRefreshLayout without repeated searches of the view tree. The constructor stores what it is
 * handed and does no lookups.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFakeCategoryDetailStyle1Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentFakeCategoryDetailStyle1Binding(@NonNull FrameLayout rootView,
                                                    @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDetail) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the FrameLayout passed to the constructor, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
