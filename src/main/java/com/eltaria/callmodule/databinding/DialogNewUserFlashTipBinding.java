/*
 * Binds a new-user tip dialog with a tip text and cancel and confirm actions. bind looks the three
 * children up under an inflated root in the order tv_tip, tv_cancel, tv_confirm. It builds the
 * binding only if every lookup succeeds.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogNewUserFlashTipBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The constructor is private, so outside code gets an instance only through bind.
     */
    private DialogNewUserFlashTipBinding(@NonNull View rootView, @NonNull TextView tvTip,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewUserFlashTipBinding bind(@NonNull View rootView) {
        int id;
        // For example, when only tv_confirm is absent, the first two lookups succeed and id is set
        // to R.id.tv_confirm. The break then fires, and the NullPointerException message ends with
        // id/tv_confirm. A partial binding is never returned.
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogNewUserFlashTipBinding(rootView, tvTip, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
