/*
 * Binds a notification prompt with a close icon and an open button. bind finds both children under
 * an already inflated root and either returns the binding or throws NullPointerException naming
 * the one not found.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogMineNotifyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView btnOpen;

    private DialogMineNotifyBinding(@NonNull View rootView, @NonNull ImageView ivClose,
            @NonNull TextView btnOpen) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.btnOpen = btnOpen;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMineNotifyBinding bind(@NonNull View rootView) {
        int id;
        // iv_close is searched first. If it is absent, the message names it even when btn_open is
        // absent too, because the break skips the second lookup.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.btn_open;
            TextView btnOpen = rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }

            return new DialogMineNotifyBinding(rootView, ivClose, btnOpen);
        }
        // The label and this local share the name missingId without conflict, since Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
