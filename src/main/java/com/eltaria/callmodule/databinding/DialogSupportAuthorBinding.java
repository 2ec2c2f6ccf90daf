/*
 * Binds the go-video ImageTextView and the close view of the support author dialog. Only bind is
 * provided, so the caller must inflate the layout itself and pass its root. bind returns the
 * binding once both ids resolve, and otherwise throws a NullPointerException naming the missing
 * id.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.ImageTextView;

import unnamed.StringDecoder;

public final class DialogSupportAuthorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageTextView viewGoVideo;

    /**
     * Typed as plain View, so the close id may sit on any widget type without a cast failing.
     */
    @NonNull
    public final View viewClose;

    private DialogSupportAuthorBinding(@NonNull View rootView, @NonNull ImageTextView viewGoVideo,
            @NonNull View viewClose) {
        this.rootView = rootView;
        this.viewGoVideo = viewGoVideo;
        this.viewClose = viewClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupportAuthorBinding bind(@NonNull View rootView) {
        int id;
        // view_go_video is checked before view_close, so if both are absent only view_go_video is
        // named.
        missingId: {
            id = R.id.view_go_video;
            ImageTextView viewGoVideo = rootView.findViewById(id);
            if (viewGoVideo == null) {
                break missingId;
            }

            id = R.id.view_close;
            View viewClose = rootView.findViewById(id);
            if (viewClose == null) {
                break missingId;
            }

            return new DialogSupportAuthorBinding(rootView, viewGoVideo, viewClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
