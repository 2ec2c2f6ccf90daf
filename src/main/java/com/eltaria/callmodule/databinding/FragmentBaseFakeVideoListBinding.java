/*
 * Holds the root, a SmartRefreshLayout and a ViewPager2 for a fake video list fragment. It is
 * built through the public constructor from views the caller supplies, with no inflate or bind.
 * The pager is exposed under two field names.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * viewPager is the pager under the name the list observers read.
 */
public final class FragmentBaseFakeVideoListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Holds the same ViewPager2 instance as pager. An adapter or page callback set through either
     * name applies to the one pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentBaseFakeVideoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.pager = pager;
        // Assigned from the pager argument, so the two fields cannot point to different pagers.
        this.viewPager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
