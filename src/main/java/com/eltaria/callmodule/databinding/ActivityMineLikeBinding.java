/*
 * Holds a LinearLayout root together with an EmptyView, a RecyclerView and a CommonTitleBar as
 * final fields. No factory method exists, so the views are found elsewhere and passed to the
 * public constructor; getRoot returns the LinearLayout.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.ui.view.EmptyView;
import com.telravik.tool.ui.CommonTitleBar;

public final class ActivityMineLikeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView rcyLike;

    @NonNull
    public final CommonTitleBar settingTitle;

    public ActivityMineLikeBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
            @NonNull RecyclerView rcyLike, @NonNull CommonTitleBar settingTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rcyLike = rcyLike;
        this.settingTitle = settingTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
