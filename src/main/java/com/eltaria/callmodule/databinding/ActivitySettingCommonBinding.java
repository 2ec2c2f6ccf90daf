/*
 * Wraps the views of the layout activity_setting_common. inflate builds the view tree and passes
 * its root to bind, which looks up five child views by id and keeps them in final fields, so
 * callers need no further lookups. If any of the five is absent, bind throws instead of returning
 * a partly filled object, so every field of a returned instance is non-null.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.SettingItemView;

import unnamed.StringDecoder;

public final class ActivitySettingCommonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SettingItemView itemCallShow;

    @NonNull
    public final SettingItemView itemCleanCache;

    @NonNull
    public final View itemLogoutAccount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivBack;

    private ActivitySettingCommonBinding(@NonNull View rootView, @NonNull SettingItemView itemCallShow,
            @NonNull SettingItemView itemCleanCache, @NonNull View itemLogoutAccount,
            @NonNull TextView tvTitle, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.itemCallShow = itemCallShow;
        this.itemCleanCache = itemCleanCache;
        this.itemLogoutAccount = itemLogoutAccount;
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit that container. Passing
        // false makes inflate return the layout's own root rather than parent, and the root is
        // then added by hand, so bind searches from the layout root. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_setting_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingCommonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, and a null result breaks out of this
        // labeled block, so the code after it knows which id failed. Only the first missing view
        // in lookup order is reported: if both the clean-cache item and the title are absent, the
        // clean-cache id is named.
        missingId: {
            id = R.id.item_call_show;
            SettingItemView itemCallShow = rootView.findViewById(id);
            if (itemCallShow == null) {
                break missingId;
            }

            id = R.id.item_clean_cache;
            SettingItemView itemCleanCache = rootView.findViewById(id);
            if (itemCleanCache == null) {
                break missingId;
            }

            id = R.id.item_logout_account;
            // Typed as a plain View, so only View methods are available on this item without a
            // cast.
            View itemLogoutAccount = rootView.findViewById(id);
            if (itemLogoutAccount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            return new ActivitySettingCommonBinding(rootView, itemCallShow, itemCleanCache, itemLogoutAccount, tvTitle, ivBack);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which ends
        // the exception message and identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
