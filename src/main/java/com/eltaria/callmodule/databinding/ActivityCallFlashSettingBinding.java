/*
 * Wraps the flash-setting layout's root view and binds no child views. inflate creates the layout
 * unattached, adds it to the parent when asked, and returns bind's result.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

public final class ActivityCallFlashSettingBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private ActivityCallFlashSettingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallFlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallFlashSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_call_flash_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallFlashSettingBinding bind(@NonNull View rootView) {
        // No lookups take place, so bind cannot fail and accepts any view, whatever layout it came
        // from.
        return new ActivityCallFlashSettingBinding(rootView);
    }
}
