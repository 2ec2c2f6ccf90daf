/*
 * Binds one subject detail item, keeping its ConstraintLayout root and a QMUIRadiusImageView2
 * cover image. The cover field lets a caller load an image without searching the view tree, and
 * getRoot returns the ConstraintLayout.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class RecycleItemSubjectDetailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 coverImage;

    public RecycleItemSubjectDetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRadiusImageView2 coverImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


}
