package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 拼图原图摄影页面的布局文件
 */
public final class FragmentPinTuOriginCameraBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final LinearLayout bottomBar;

    /**
     * Five parameters are views of the same two types, so swapping two of them still compiles and
     * binds the wrong view; the order must match the caller.
     */
    public FragmentPinTuOriginCameraBinding(@NonNull FrameLayout rootLayout,
                                            @NonNull FrameLayout frameLayout,
                                            @NonNull ImageView imageOne,
                                            @NonNull ImageView imageTwo,
                                            @NonNull ImageView imageThree,
                                            @NonNull ImageView imageFour,
                                            @NonNull LinearLayout bottomBar) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.bottomBar = bottomBar;
    }

    /**
     * The root is rootLayout, the outer FrameLayout, not the inner frameLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
