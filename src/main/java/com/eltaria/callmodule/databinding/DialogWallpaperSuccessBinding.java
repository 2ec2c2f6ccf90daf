/*
 * Binds the wallpaper success dialog: a bottom ad FrameLayout, an OK ImageTextView and a content
 * TextView. There is no inflate here, so a caller inflates the layout and passes its root to bind.
 * bind resolves the three ids in order, constructs the binding, or throws a NullPointerException
 * naming the first missing id.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.ImageTextView;

import unnamed.StringDecoder;

public final class DialogWallpaperSuccessBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout flBottomAd;

    @NonNull
    public final ImageTextView viewOk;

    @NonNull
    public final TextView tvContent;

    private DialogWallpaperSuccessBinding(@NonNull View rootView, @NonNull FrameLayout flBottomAd,
            @NonNull ImageTextView viewOk, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.flBottomAd = flBottomAd;
        this.viewOk = viewOk;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWallpaperSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The order is fl_bottom_ad, view_ok, tv_content. With only tv_content missing, both
        // earlier lookups succeed, and id ends as R.id.tv_content.
        missingId: {
            id = R.id.fl_bottom_ad;
            FrameLayout flBottomAd = rootView.findViewById(id);
            if (flBottomAd == null) {
                break missingId;
            }

            id = R.id.view_ok;
            ImageTextView viewOk = rootView.findViewById(id);
            if (viewOk == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new DialogWallpaperSuccessBinding(rootView, flBottomAd, viewOk, tvContent);
        }
        // The message is built by concatenating a prefix with the resource name, so the missing
        // view's name is always at its end.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
