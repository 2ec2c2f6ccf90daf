/*
 * Binds the single confirm TextView of the Ruyi setting success dialog layout. The inflate
 * overloads inflate the layout and delegate to bind, which returns the binding only when
 * tv_confirm is found under the root. Otherwise it throws a NullPointerException carrying that
 * id's resource name.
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

public final class DialogRuyiSettingSuccessBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvConfirm;

    private DialogRuyiSettingSuccessBinding(@NonNull View rootView, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRuyiSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRuyiSettingSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets a non-null parent still set the root's layout params.
        // Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ruyi_setting_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRuyiSettingSuccessBinding bind(@NonNull View rootView) {
        int id;
        // findViewById also matches the root itself, so a root that carries tv_confirm satisfies
        // the check.
        missingId: {
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogRuyiSettingSuccessBinding(rootView, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
