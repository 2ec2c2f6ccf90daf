/*
 * Holds the views of the Weilan special permission dialog: close icon, title and subtitle, and for
 * both the flow and system permissions an icon, a row and a text. It has no inflate or bind.
 * Instances come from the public constructor, which takes views the caller has already resolved,
 * and getRoot returns the ConstraintLayout root.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogWeilanSpecialPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFlowPermission;

    @NonNull
    public final ImageView ivSystemPermission;

    @NonNull
    public final LinearLayout llFlowPermission;

    @NonNull
    public final LinearLayout llSystemPermission;

    @NonNull
    public final TextView tvFlowPermission;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvSystemPermission;

    @NonNull
    public final TextView tvTitle;

    /**
     * Every argument is assigned directly, with no lookup or null check. Passing views from
     * another layout or nulls goes unnoticed until a field is used.
     */
    public DialogWeilanSpecialPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivFlowPermission,
            @NonNull ImageView ivSystemPermission, @NonNull LinearLayout llFlowPermission,
            @NonNull LinearLayout llSystemPermission, @NonNull TextView tvFlowPermission,
            @NonNull TextView tvSubTitle, @NonNull TextView tvSystemPermission,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFlowPermission = ivFlowPermission;
        this.ivSystemPermission = ivSystemPermission;
        this.llFlowPermission = llFlowPermission;
        this.llSystemPermission = llSystemPermission;
        this.tvFlowPermission = tvFlowPermission;
        this.tvSubTitle = tvSubTitle;
        this.tvSystemPermission = tvSystemPermission;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout stored as rootView, typed as View for the ViewBinding
        // contract.
        return rootView;
    }
}
