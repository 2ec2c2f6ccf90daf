/*
 * Binds a set-theme confirmation dialog that has one required button. bind finds btn_sure under an
 * inflated root and throws NullPointerException with the resource name if it is absent.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

/**
 * btnConfirm is the sure button under the name ThemeShowFragment reads.
 */
public final class DialogIsSetThemeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView btnConfirm;

    private DialogIsSetThemeBinding(@NonNull View rootView, @NonNull TextView btnSure) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        // Both fields hold the one view found for btn_sure, so the two names share a single
        // listener slot.
        this.btnConfirm = btnSure;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIsSetThemeBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a failure always reports id/btn_sure.
        missingId: {
            id = R.id.btn_sure;
            TextView btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            return new DialogIsSetThemeBinding(rootView, btnSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
