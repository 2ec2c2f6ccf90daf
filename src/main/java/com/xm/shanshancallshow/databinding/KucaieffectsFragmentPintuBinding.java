package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 拼图页面的布局文件
 */
public final class KucaieffectsFragmentPintuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewTwo;
    @NonNull
    public final View viewThree;
    @NonNull
    public final View viewFour;
    @NonNull
    public final View viewFive;
    @NonNull
    public final View viewSix;
    @NonNull
    public final View viewSeven;

    /**
     * Parameters are positional. The images arrive as three, four, one, two and five, and only
     * imageOne and imageTwo are kept. viewOne through viewSeven are all plain View, so their order
     * alone decides which field each fills.
     */
    public KucaieffectsFragmentPintuBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull ConstraintLayout layoutOne,
                                             @NonNull ImageView imageThree,
                                             @NonNull ImageView imageFour,
                                             @NonNull ImageView imageOne,
                                             @NonNull ImageView imageTwo,
                                             @NonNull ImageView imageFive,
                                             @NonNull TextView textView,
                                             @NonNull View viewOne,
                                             @NonNull View viewTwo,
                                             @NonNull View viewThree,
                                             @NonNull View viewFour,
                                             @NonNull View viewFive,
                                             @NonNull View viewSix,
                                             @NonNull View viewSeven) {
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
    }

    /**
     * The root is rootLayout, not layoutOne, although both are ConstraintLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
