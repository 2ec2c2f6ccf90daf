/*
 * Binds an included layout whose only required child is flash_view. bind finds it inside the given
 * root, or throws a NullPointerException ending in that id's resource name.
 */
package com.eltaria.module_flash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.module_flash.R;

import unnamed.StringDecoder;

public final class LayoutFlashViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed only as View, so callers need a cast for any widget-specific method.
     */
    @NonNull
    public final View flashView;

    private LayoutFlashViewBinding(@NonNull View rootView, @NonNull View flashView) {
        this.rootView = rootView;
        this.flashView = flashView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlashViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flash_view;
            View flashView = rootView.findViewById(id);
            if (flashView == null) {
                break missingId;
            }

            return new LayoutFlashViewBinding(rootView, flashView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
