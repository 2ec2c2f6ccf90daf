package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding with a SmartRefreshLayout and a RecyclerView. Both are final references fixed at
 * construction, so the refresh and list views stay tied to the views this binding was built with.
 */
public final class FragmentRingtoneListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRingtoneListBinding(@NonNull LinearLayout rootView,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
