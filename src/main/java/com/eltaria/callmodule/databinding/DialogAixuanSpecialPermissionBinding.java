/*
 * Binds seven child views of the layout dialog_aixuan_special_permission: a LinearLayout, an
 * ImageView and five TextViews. inflate builds the tree and hands its root to bind, which looks up
 * each view by id in declaration order. It constructs the binding only when all seven are found;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * set once, so a binding keeps referring to the same views for its whole life.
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

public final class DialogAixuanSpecialPermissionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout llFlowPermission;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvOpenSystemPermission;

    @NonNull
    public final TextView tvOpenFlowPermission;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnSystemSetting;

    @NonNull
    public final TextView btnFlowWindow;

    private DialogAixuanSpecialPermissionBinding(@NonNull View rootView,
            @NonNull LinearLayout llFlowPermission, @NonNull ImageView ivClose,
            @NonNull TextView tvOpenSystemPermission, @NonNull TextView tvOpenFlowPermission,
            @NonNull TextView btnClose, @NonNull TextView btnSystemSetting,
            @NonNull TextView btnFlowWindow) {
        this.rootView = rootView;
        this.llFlowPermission = llFlowPermission;
        this.ivClose = ivClose;
        this.tvOpenSystemPermission = tvOpenSystemPermission;
        this.tvOpenFlowPermission = tvOpenFlowPermission;
        this.btnClose = btnClose;
        this.btnSystemSetting = btnSystemSetting;
        this.btnFlowWindow = btnFlowWindow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAixuanSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is created detached and without
        // container-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAixuanSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false for attachToRoot keeps the layout root as the return value, which bind
        // requires. The manual addView attaches it when requested and assumes parent is non-null
        // in that case.
        View root = inflater.inflate(R.layout.dialog_aixuan_special_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAixuanSpecialPermissionBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this labeled block, skipping the remaining lookups
        // and the return. Since id was set just before each search, it names the failing view:
        // with ll_flow_permission and iv_close present and tv_open_system_permission absent, the
        // third id reaches the error path.
        missingId: {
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

            id = R.id.btn_close;
            // Typed as TextView, so this button-like element is a styled text view rather than a
            // Button.
            TextView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_system_setting;
            TextView btnSystemSetting = rootView.findViewById(id);
            if (btnSystemSetting == null) {
                break missingId;
            }

            id = R.id.btn_flow_window;
            TextView btnFlowWindow = rootView.findViewById(id);
            if (btnFlowWindow == null) {
                break missingId;
            }

            // Every constructor argument has passed its null check by this point, so the object is
            // fully populated.
            return new DialogAixuanSpecialPermissionBinding(rootView, llFlowPermission, ivClose, tvOpenSystemPermission, tvOpenFlowPermission, btnClose, btnSystemSetting, btnFlowWindow);
        }
        // Converts the failing id to its full resource name and appends it to the decoded prefix,
        // so the exception points to the exact absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
