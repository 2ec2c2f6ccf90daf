/*
 * Binds an included preview layout, which is never inflated here. bind takes a view already in a
 * hierarchy, finds the preview_text TextView inside it and keeps both. If that view is absent, it
 * throws a NullPointerException ending in the missing id's resource name.
 */
package com.eltaria.module_flash.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.module_flash.R;

import unnamed.StringDecoder;

public final class LayoutFlashPreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView previewText;

    private LayoutFlashPreviewBinding(@NonNull View rootView, @NonNull TextView previewText) {
        this.rootView = rootView;
        this.previewText = previewText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlashPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById checks rootView itself and all its descendants, so preview_text may sit
            // at any depth.
            id = R.id.preview_text;
            TextView previewText = rootView.findViewById(id);
            if (previewText == null) {
                break missingId;
            }

            return new LayoutFlashPreviewBinding(rootView, previewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
