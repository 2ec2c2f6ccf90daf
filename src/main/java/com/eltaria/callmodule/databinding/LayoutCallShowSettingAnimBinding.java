/*
 * Wraps the call-show setting animation layout. The constructor stores the LinearLayout root, a
 * title TextView and a LottieAnimationView, and getRoot returns that root so the layout can be
 * added to a view hierarchy.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutCallShowSettingAnimBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView animationView;

    public LayoutCallShowSettingAnimBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationView = animationView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same LinearLayout that was passed in as rootView.
        return rootView;
    }


}
