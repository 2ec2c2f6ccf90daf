/*
 * Groups a LinearLayout root with nine child views: three ImageViews, two nested LinearLayouts and
 * four TextViews. Only a public constructor is declared, so whoever creates an instance must find
 * each view and pass it in. The class stores them in final fields and returns the root through
 * getRoot.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAixiuSpecialPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFlowSystemPermission;

    @NonNull
    public final ImageView ivOpenSystemPermission;

    @NonNull
    public final LinearLayout llFlowPermission;

    @NonNull
    public final LinearLayout llSystemPermission;

    @NonNull
    public final TextView tvOpenFlowPermission;

    @NonNull
    public final TextView tvOpenSystemPermission;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    public DialogAixiuSpecialPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivFlowSystemPermission,
            @NonNull ImageView ivOpenSystemPermission, @NonNull LinearLayout llFlowPermission,
            @NonNull LinearLayout llSystemPermission, @NonNull TextView tvOpenFlowPermission,
            @NonNull TextView tvOpenSystemPermission, @NonNull TextView tvTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFlowSystemPermission = ivFlowSystemPermission;
        this.ivOpenSystemPermission = ivOpenSystemPermission;
        this.llFlowPermission = llFlowPermission;
        this.llSystemPermission = llSystemPermission;
        this.tvOpenFlowPermission = tvOpenFlowPermission;
        this.tvOpenSystemPermission = tvOpenSystemPermission;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root, which callers use as the content view; the child fields
        // all point into this root.
        return rootView;
    }
}
