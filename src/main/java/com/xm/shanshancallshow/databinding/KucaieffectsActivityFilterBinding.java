package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 滤镜页面的布局文件
 */
public final class KucaieffectsActivityFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;

    /**
     * All five image parameters are ImageView, so passing them out of order compiles and silently
     * binds the wrong view; callers must keep this order.
     */
    public KucaieffectsActivityFilterBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull ConstraintLayout contentLayout,
                                              @NonNull ImageView imageOne,
                                              @NonNull ImageView imageTwo,
                                              @NonNull ImageView imageThree,
                                              @NonNull ImageView imageFour,
                                              @NonNull ImageView imageFive) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
    }

    /**
     * The root is rootLayout, not contentLayout; both are ConstraintLayout, so the compiler cannot
     * tell them apart.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
