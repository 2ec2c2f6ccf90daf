/*
 * Binds an auto-permission prompt that shows an ad slot, a Lottie animation and a confirm text.
 * bind takes an already inflated root, finds the three children in a fixed order and returns them
 * as one binding. If any of them is absent, it throws instead.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogGoAutopermissionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView btnConfirm;

    private DialogGoAutopermissionBinding(@NonNull View rootView, @NonNull FrameLayout adView,
            @NonNull LottieAnimationView lottieView, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.adView = adView;
        this.lottieView = lottieView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoAutopermissionBinding bind(@NonNull View rootView) {
        int id;
        // Order matters for the error: ad_view, then lottie_view, then btn_confirm. If ad_view
        // exists but lottie_view does not, the break leaves id at R.id.lottie_view and btn_confirm
        // is never searched.
        missingId: {
            id = R.id.ad_view;
            FrameLayout adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            return new DialogGoAutopermissionBinding(rootView, adView, lottieView, btnConfirm);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message is
        // readable rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
