/*
 * Wraps the set wallpaper dialog layout: content text, the sure LinearLayout, an ad FrameLayout
 * and a Lottie animation view. inflate creates the layout and hands the root to bind. bind looks
 * up the four views in a fixed order and constructs the binding only if all are present. A missing
 * view throws a NullPointerException naming the first absent id. One view is exposed under two
 * field names.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

/**
 * btnConfirm is the sure button (llSure) under the name ThemeShowFragment reads.
 */
public final class DialogSetWallpaperBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final LinearLayout llSure;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * This field holds the same LinearLayout object as llSure, not a separate view. Listeners or
     * styling set through either field affect the one view.
     */
    @NonNull
    public final LinearLayout btnConfirm;

    private DialogSetWallpaperBinding(@NonNull View rootView, @NonNull TextView tvContent,
            @NonNull LinearLayout llSure, @NonNull FrameLayout adView,
            @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.llSure = llSure;
        this.adView = adView;
        this.lottieView = lottieView;
        // The alias is assigned from the constructor argument rather than looked up, so it can
        // never differ from llSure.
        this.btnConfirm = llSure;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tv_content, ll_sure, ad_view, lottie_view. The first one that
        // returns null stops the chain, and later ids are not checked. If both ad_view and
        // lottie_view are absent, only ad_view is reported.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.ll_sure;
            LinearLayout llSure = rootView.findViewById(id);
            if (llSure == null) {
                break missingId;
            }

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

            return new DialogSetWallpaperBinding(rootView, tvContent, llSure, adView, lottieView);
        }
        // id still holds the failing lookup's id here, because every break happens right after id
        // is set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
