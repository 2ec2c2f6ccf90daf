package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 我的页面的布局文件
 */
public final class KucaieffectsFragmentMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;

    /**
     * Order is root, imageThree, layoutOne, linearLayout, imageOne, imageTwo and textView; only
     * root, layoutOne, imageOne and imageTwo are stored.
     */
    public KucaieffectsFragmentMineBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ImageView imageThree, @NonNull ConstraintLayout layoutOne,
                                @NonNull LinearLayout linearLayout,
                                @NonNull ImageView imageOne,@NonNull ImageView imageTwo,
                                @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.imageOne = imageOne;
        this.imageTwo=imageTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
