/*
 * Inflates and binds the theme ad list item, whose FrameLayout root holds a FrameLayout ad
 * container. inflate builds the view tree, attaches it if asked, and looks up the container by id.
 * It then either returns a binding or throws an exception naming the missing view.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

import unnamed.StringDecoder;

public final class RecycleItemThemeAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    public RecycleItemThemeAdBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecycleItemThemeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout's own root, which
        // the cast to FrameLayout below relies on. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.recycle_item_theme_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout adContainer = root.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            return new RecycleItemThemeAdBinding((FrameLayout) root, adContainer);
        }
        // Reached only when fl_container is absent. The id is turned into its resource name so the
        // exception message identifies the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
