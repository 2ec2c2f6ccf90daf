/*
 * Wraps the layout activity_theme_detail, exposing only its root view. bind performs no child
 * lookups, so it cannot throw for a missing view and accepts any view as the root.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

public final class ActivityThemeDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private ActivityThemeDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attachToRoot is false. A non-null
        // parent is required when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_theme_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeDetailBinding bind(@NonNull View rootView) {
        return new ActivityThemeDetailBinding(rootView);
    }
}
