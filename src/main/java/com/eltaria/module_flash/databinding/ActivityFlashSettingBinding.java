/*
 * Binds the flash settings page's layout. inflate builds it from activity_flash_setting, and bind
 * finds its parts in a fixed order: the switch, three included layouts and the save TextView. Each
 * included layout's root is looked up here and then handed to that layout's own bind, which checks
 * its children and throws on its own if one is missing. A missing id at this level breaks out of
 * the labeled block and ends in a NullPointerException naming that id.
 */
package com.eltaria.module_flash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.module_flash.R;

import unnamed.StringDecoder;

public final class ActivityFlashSettingBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CompoundButton switchEnable;

    /**
     * Nested binding of the include under layout_setting; its rootView is the included view, not
     * this page's root.
     */
    @NonNull
    public final LayoutFlashSettingBinding layoutSetting;

    @NonNull
    public final LayoutFlashViewBinding flashLayout;

    @NonNull
    public final LayoutFlashPreviewBinding previewLayout;

    @NonNull
    public final TextView tvSave;

    private ActivityFlashSettingBinding(@NonNull View rootView,
            @NonNull CompoundButton switchEnable, @NonNull LayoutFlashSettingBinding layoutSetting,
            @NonNull LayoutFlashViewBinding flashLayout,
            @NonNull LayoutFlashPreviewBinding previewLayout, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.switchEnable = switchEnable;
        this.layoutSetting = layoutSetting;
        this.flashLayout = flashLayout;
        this.previewLayout = previewLayout;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached, and its layout params are left to whoever
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching resolves the root's layout params from it.
        // When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_flash_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and id always holds the one just tried, so the first
            // missing view is the one reported. For example, a layout lacking both preview_layout
            // and tv_save reports preview_layout.
            id = R.id.switch_enable;
            CompoundButton switchEnable = rootView.findViewById(id);
            if (switchEnable == null) {
                break missingId;
            }

            id = R.id.layout_setting;
            View layoutSettingView = rootView.findViewById(id);
            if (layoutSettingView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates as is, before the later ids here are
            // checked.
            LayoutFlashSettingBinding layoutSetting = LayoutFlashSettingBinding.bind(layoutSettingView);

            id = R.id.flash_layout;
            View flashLayoutView = rootView.findViewById(id);
            if (flashLayoutView == null) {
                break missingId;
            }
            LayoutFlashViewBinding flashLayout = LayoutFlashViewBinding.bind(flashLayoutView);

            id = R.id.preview_layout;
            View previewLayoutView = rootView.findViewById(id);
            if (previewLayoutView == null) {
                break missingId;
            }
            LayoutFlashPreviewBinding previewLayout = LayoutFlashPreviewBinding.bind(previewLayoutView);

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            return new ActivityFlashSettingBinding(rootView, switchEnable, layoutSetting, flashLayout, previewLayout, tvSave);
        }
        // Turns the numeric id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
