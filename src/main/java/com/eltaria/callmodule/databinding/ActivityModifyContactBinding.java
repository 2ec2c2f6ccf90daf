/*
 * Inflates R.layout.activity_modify_contact and binds two TextViews and an ImageView from it.
 * inflate inflates the layout unattached, adds the root to the parent only on request, and passes
 * the root to bind. bind finds the three views by id one after another. If any lookup returns
 * null, the remaining lookups are skipped and a NullPointerException carrying that view's resource
 * name is thrown, so callers never receive a binding with an absent view.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class ActivityModifyContactBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView btnThemeSetting;

    @NonNull
    public final ImageView ivPermission;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only path to an instance.
     */
    private ActivityModifyContactBinding(@NonNull View rootView, @NonNull TextView btnThemeSetting,
            @NonNull ImageView ivPermission, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnThemeSetting = btnThemeSetting;
        this.ivPermission = ivPermission;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When a parent is given, its layout params still apply
        // to the root.
        View root = inflater.inflate(R.layout.activity_modify_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyContactBinding bind(@NonNull View rootView) {
        // Holds the id being tested, so the error path knows which lookup failed; for example, it
        // holds iv_permission when only that view is absent.
        int id;
        missingId: {
            id = R.id.btn_theme_setting;
            TextView btnThemeSetting = rootView.findViewById(id);
            if (btnThemeSetting == null) {
                break missingId;
            }

            id = R.id.iv_permission;
            ImageView ivPermission = rootView.findViewById(id);
            if (ivPermission == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityModifyContactBinding(rootView, btnThemeSetting, ivPermission, tvTitle);
        }
        // Resolves the id to its full resource name for the exception message. This call throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
