package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 首页的布局文件
 */
public final class KucaieffectsFragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final RecyclerView recyclerView;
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
    @NonNull
    public final View viewEight;

    /**
     * Parameters are positional. The images arrive as three, four, one, two and five, and only
     * imageOne and imageTwo become fields. The eight plain View parameters also share one type, so
     * any swap compiles without error.
     */
    public KucaieffectsFragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
                                @NonNull ConstraintLayout layoutThree,
                                @NonNull ImageView imageThree,
                                @NonNull ImageView imageFour,
                                @NonNull ImageView imageOne,
                                @NonNull ImageView imageTwo, @NonNull ImageView imageFive,
                                @NonNull RecyclerView recyclerView,
                                @NonNull TextView textView,
                                @NonNull View viewOne, @NonNull View viewTwo, @NonNull View viewThree,
                                @NonNull View viewFour, @NonNull View viewFive, @NonNull View viewSix,
                                @NonNull View viewSeven, @NonNull View viewEight) {
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.recyclerView = recyclerView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
    }

    /**
     * The root is rootLayout rather than layoutOne, layoutTwo or layoutThree, which are all
     * ConstraintLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
