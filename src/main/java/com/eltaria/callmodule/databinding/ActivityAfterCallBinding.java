/*
 * Holds typed references to the after-call layout's views, so callers reach them without repeated
 * lookups. inflate builds the layout without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind looks up seven views by id and throws NullPointerException naming
 * the first one that is absent.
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

public final class ActivityAfterCallBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvOperator;

    @NonNull
    public final ImageView ivCallState;

    @NonNull
    public final TextView tvCallState;

    @NonNull
    public final TextView tvSettingCallShow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ImageView ivClose;

    private ActivityAfterCallBinding(@NonNull View rootView, @NonNull TextView tvOperator,
            @NonNull ImageView ivCallState, @NonNull TextView tvCallState,
            @NonNull TextView tvSettingCallShow, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvOperator = tvOperator;
        this.ivCallState = ivCallState;
        this.tvCallState = tvCallState;
        this.tvSettingCallShow = tvSettingCallShow;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view bind was given, which is the layout root when the binding was created
        // through inflate.
        return rootView;
    }

    @NonNull
    public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the returned view the layout root itself rather than the
        // parent. When the caller asks to attach, addView does it afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_after_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAfterCallBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // The lookups run in this fixed order and the first null jumps past the return. For
        // example, a layout lacking tv_name throws after four views were found, and tv_time is
        // never searched.
        missingId: {
            id = R.id.tv_operator;
            TextView tvOperator = rootView.findViewById(id);
            if (tvOperator == null) {
                break missingId;
            }

            id = R.id.iv_call_state;
            ImageView ivCallState = rootView.findViewById(id);
            if (ivCallState == null) {
                break missingId;
            }

            id = R.id.tv_call_state;
            TextView tvCallState = rootView.findViewById(id);
            if (tvCallState == null) {
                break missingId;
            }

            id = R.id.tv_setting_call_show;
            TextView tvSettingCallShow = rootView.findViewById(id);
            if (tvSettingCallShow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            return new ActivityAfterCallBinding(rootView, tvOperator, ivCallState, tvCallState, tvSettingCallShow, tvName, tvTime, ivClose);
        }
        // getResourceName turns the integer id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message ends with that resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
