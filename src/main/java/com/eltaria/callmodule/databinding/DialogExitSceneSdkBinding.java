/*
 * Binds an exit-scene dialog whose only required child is an ad container FrameLayout. bind looks
 * that child up inside a root view that is already inflated, and it either returns the binding or
 * fails at once.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class DialogExitSceneSdkBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout flAdContainer;

    private DialogExitSceneSdkBinding(@NonNull View rootView, @NonNull FrameLayout flAdContainer) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitSceneSdkBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the throw below while id still holds
        // R.id.fl_ad_container, so the message names the absent resource, ending in
        // id/fl_ad_container.
        missingId: {
            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            return new DialogExitSceneSdkBinding(rootView, flAdContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
