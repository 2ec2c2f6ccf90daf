/*
 * Gives a tip dialog with a title, content text and two action texts a typed view holder, built
 * from views the caller passes to the public constructor.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * btnConfirm and btnCancel are tvFix and tvCancel under the names ThemeListFragment reads.
 */
public final class DialogDefaultcallTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFix;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnCancel;

    public DialogDefaultcallTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvContent, @NonNull TextView tvFix, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvFix = tvFix;
        this.tvTitle = tvTitle;
        // The aliases are assigned from the same parameters, not looked up again. A click listener
        // set through btnConfirm therefore replaces one set through tvFix, and the reverse also
        // holds.
        this.btnConfirm = tvFix;
        this.btnCancel = tvCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
