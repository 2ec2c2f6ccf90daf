/*
 * Gives typed access to the four views of the permission-list layout: two text views, a linear
 * layout and a close image. inflate creates the layout detached, attaches it on request, and
 * passes the root to bind, where every lookup must succeed before the object is built.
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

public final class ActivityAixinPermissionListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvSystemPermission;

    @NonNull
    public final TextView tvFlowPermission;

    @NonNull
    public final LinearLayout llSystemPermission;

    @NonNull
    public final ImageView ivClose;

    private ActivityAixinPermissionListBinding(@NonNull View rootView,
            @NonNull TextView tvSystemPermission, @NonNull TextView tvFlowPermission,
            @NonNull LinearLayout llSystemPermission, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvSystemPermission = tvSystemPermission;
        this.tvFlowPermission = tvFlowPermission;
        this.llSystemPermission = llSystemPermission;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAixinPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAixinPermissionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, a null parent makes addView throw, so callers that attach
        // must supply one; the one-argument inflate passes null and false.
        View root = inflater.inflate(R.layout.activity_aixin_permission_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAixinPermissionListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so it names the view being searched when the block is
        // left.
        int id;
        // The order is tv_system_permission, tv_flow_permission, ll_system_permission, iv_close.
        // For example, if only iv_close is absent, three lookups succeed and the fourth breaks
        // out.
        missingId: {
            id = R.id.tv_system_permission;
            TextView tvSystemPermission = rootView.findViewById(id);
            if (tvSystemPermission == null) {
                break missingId;
            }

            id = R.id.tv_flow_permission;
            TextView tvFlowPermission = rootView.findViewById(id);
            if (tvFlowPermission == null) {
                break missingId;
            }

            id = R.id.ll_system_permission;
            LinearLayout llSystemPermission = rootView.findViewById(id);
            if (llSystemPermission == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // This line is reached only when all four lookups returned a view, which keeps every
            // @NonNull field non-null.
            return new ActivityAixinPermissionListBinding(rootView, tvSystemPermission, tvFlowPermission, llSystemPermission, ivClose);
        }
        // Converts the failing numeric id to its resource name, so the thrown message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
