/*
 * Builds a binding for a special permission dialog with a system-permission action, a
 * flow-permission action inside its own LinearLayout, and a close icon. Both inflate overloads
 * inflate R.layout.dialog_liuxing_special_permission and pass the new root to bind. bind can also
 * be called directly on a view inflated elsewhere. It searches the root in a fixed order and
 * returns only when all four children are found.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogLiuxingSpecialPermissionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvOpenSystemPermission;

    @NonNull
    public final TextView tvOpenFlowPermission;

    @NonNull
    public final LinearLayout llFlowPermission;

    @NonNull
    public final ImageView ivClose;

    private DialogLiuxingSpecialPermissionBinding(@NonNull View rootView,
            @NonNull TextView tvOpenSystemPermission, @NonNull TextView tvOpenFlowPermission,
            @NonNull LinearLayout llFlowPermission, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvOpenSystemPermission = tvOpenSystemPermission;
        this.tvOpenFlowPermission = tvOpenFlowPermission;
        this.llFlowPermission = llFlowPermission;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A shortcut for inflating without a parent; the result is not attached anywhere.
     */
    @NonNull
    public static DialogLiuxingSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiuxingSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that inflate returns the inflated layout root
        // itself. Attaching is done by hand below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_liuxing_special_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiuxingSpecialPermissionBinding bind(@NonNull View rootView) {
        int id;
        // If tv_open_system_permission is present but tv_open_flow_permission is not, id holds
        // R.id.tv_open_flow_permission at the break. That name is reported, and ll_flow_permission
        // and iv_close are never searched.
        missingId: {
            id = R.id.tv_open_system_permission;
            TextView tvOpenSystemPermission = rootView.findViewById(id);
            if (tvOpenSystemPermission == null) {
                break missingId;
            }

            id = R.id.tv_open_flow_permission;
            TextView tvOpenFlowPermission = rootView.findViewById(id);
            if (tvOpenFlowPermission == null) {
                break missingId;
            }

            id = R.id.ll_flow_permission;
            LinearLayout llFlowPermission = rootView.findViewById(id);
            if (llFlowPermission == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            return new DialogLiuxingSpecialPermissionBinding(rootView, tvOpenSystemPermission, tvOpenFlowPermission, llFlowPermission, ivClose);
        }
        // Reached only through a break. The exception message carries the full resource name of
        // the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
