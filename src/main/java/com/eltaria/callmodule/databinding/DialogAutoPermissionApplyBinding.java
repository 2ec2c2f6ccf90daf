/*
 * Binds three child views of the layout dialog_auto_permission_apply: a plain View and two
 * TextViews. inflate creates the tree and passes its root to bind, which looks up the three ids in
 * order. It builds the object only if all three are found, and otherwise throws with the name of
 * the first absent id.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogAutoPermissionApplyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed as a plain View, so only View methods are available on this element without a cast.
     */
    @NonNull
    public final View permissionLayoutPhone;

    @NonNull
    public final TextView permissionTvSure;

    @NonNull
    public final TextView permissionTvTime;

    private DialogAutoPermissionApplyBinding(@NonNull View rootView,
            @NonNull View permissionLayoutPhone, @NonNull TextView permissionTvSure,
            @NonNull TextView permissionTvTime) {
        this.rootView = rootView;
        this.permissionLayoutPhone = permissionLayoutPhone;
        this.permissionTvSure = permissionTvSure;
        this.permissionTvTime = permissionTvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoPermissionApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoPermissionApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind needs as its
        // starting point. Attaching by hand afterwards requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_auto_permission_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoPermissionApplyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps out of this block with id still naming the view that was not
        // found. For example, if only permission_tv_time is missing, the first two lookups succeed
        // and id equals R.id.permission_tv_time when control leaves.
        missingId: {
            id = R.id.permission_layout_phone;
            View permissionLayoutPhone = rootView.findViewById(id);
            if (permissionLayoutPhone == null) {
                break missingId;
            }

            id = R.id.permission_tv_sure;
            TextView permissionTvSure = rootView.findViewById(id);
            if (permissionTvSure == null) {
                break missingId;
            }

            id = R.id.permission_tv_time;
            TextView permissionTvTime = rootView.findViewById(id);
            if (permissionTvTime == null) {
                break missingId;
            }

            return new DialogAutoPermissionApplyBinding(rootView, permissionLayoutPhone, permissionTvSure, permissionTvTime);
        }
        // The readable resource name of the failing id completes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
