/*
 * Holds the dial screen's views: a hang-up image, card number, phone number, time and area texts,
 * and an in-call FrameLayout container under a LinearLayout root. There is no inflate or bind. The
 * public constructor takes views the caller has already located, and getRoot returns the
 * LinearLayout.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView hangUpButton;

    @NonNull
    public final TextView cardNumberView;

    @NonNull
    public final FrameLayout inCallContainer;

    @NonNull
    public final TextView phoneNumberView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView phoneAreaView;

    public FragmentDialBinding(@NonNull LinearLayout rootView, @NonNull ImageView hangUpButton,
            @NonNull TextView cardNumberView, @NonNull FrameLayout inCallContainer,
            @NonNull TextView phoneNumberView, @NonNull TextView timeView,
            @NonNull TextView phoneAreaView) {
        this.rootView = rootView;
        this.hangUpButton = hangUpButton;
        this.cardNumberView = cardNumberView;
        this.inCallContainer = inCallContainer;
        this.phoneNumberView = phoneNumberView;
        this.timeView = timeView;
        this.phoneAreaView = phoneAreaView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
