/*
 * Binds the eight child views of the layout activity_subject_detail, including a RecyclerView, a
 * SmartRefreshLayout container, a load-failure view and an empty view. inflate creates the tree
 * and calls bind, which finds each view by id in a fixed sequence and constructs the binding only
 * after all eight are found. The first absent view stops the sequence and raises a
 * NullPointerException naming its resource, so callers either get a complete set of non-null
 * references or an exception.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.EmptyView;
import com.eltaria.callmodule.ui.view.LoadFailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringDecoder;

public final class ActivitySubjectDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final RecyclerView rlvContent;

    @NonNull
    public final ImageView ivBack;

    /**
     * The pull-to-refresh container from the SmartRefreshLayout library, kept with its concrete
     * type so its library methods can be called without a cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LoadFailView loadingFail;

    @NonNull
    public final EmptyView emptyView;

    private ActivitySubjectDetailBinding(@NonNull View rootView, @NonNull LoadingView loadingView,
            @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull RecyclerView rlvContent,
            @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LoadFailView loadingFail, @NonNull EmptyView emptyView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.rlvContent = rlvContent;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.loadingFail = loadingFail;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the root
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs
        // as its search origin; with true it would return parent instead. Attaching afterwards
        // with addView gives the same end result and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_subject_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubjectDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and each one overwrites id first. A null result breaks
        // out of this block with id left at the failing view: if refresh_layout is absent, the
        // first five views have already been found, and loading_fail and empty_view are never
        // looked up.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.rlv_content;
            RecyclerView rlvContent = rootView.findViewById(id);
            if (rlvContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.loading_fail;
            LoadFailView loadingFail = rootView.findViewById(id);
            if (loadingFail == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed, so none of the constructor arguments is
            // null.
            return new ActivitySubjectDetailBinding(rootView, loadingView, tvTitle, tvDesc, rlvContent, ivBack, refreshLayout, loadingFail, emptyView);
        }
        // getResourceName converts the failing numeric id into its readable package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
