/*
 * Holds typed references to the setting ImageTextView and the close image of the ringtone reward
 * tip layout, so a dialog can reach them without repeated lookups. Both inflate overloads create
 * the layout and pass its root to bind. bind resolves each view by id and only then builds the
 * binding. Because the constructor is private, every instance comes through bind, and a missing
 * view fails with a NullPointerException whose message ends with that view's resource name.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.ImageTextView;

import unnamed.StringDecoder;

public final class DialogRingtoneRewardTipBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageTextView viewSetting;

    @NonNull
    public final ImageView ivClose;

    private DialogRingtoneRewardTipBinding(@NonNull View rootView,
            @NonNull ImageTextView viewSetting, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.viewSetting = viewSetting;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRingtoneRewardTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRingtoneRewardTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so it can supply the root's layout params
        // without attaching it. The root is attached separately, before bind runs. A true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_ringtone_reward_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRingtoneRewardTipBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id holds the first id not found. For
        // example, if view_setting is present but iv_close is absent, id is R.id.iv_close, and
        // that is the name reported.
        missingId: {
            id = R.id.view_setting;
            ImageTextView viewSetting = rootView.findViewById(id);
            if (viewSetting == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            return new DialogRingtoneRewardTipBinding(rootView, viewSetting, ivClose);
        }
        // getResourceName turns the int id into its full resource name, so the exception says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
