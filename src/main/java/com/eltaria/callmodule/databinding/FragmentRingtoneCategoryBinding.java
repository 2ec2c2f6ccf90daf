package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.ringtone.widget.RingtonePlayProgressView;
import com.eltaria.callmodule.ringtone.widget.RingtoneTabView;

/**
 * Binds the ringtone category screen. All fields are final, set once in the constructor and
 * expected to be non-null, so no field access needs a null check.
 */
public final class FragmentRingtoneCategoryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageSearch;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final LinearLayout tabsContainer;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final RingtonePlayProgressView playProgressView;

    @NonNull
    public final RingtoneTabView tabView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Five ImageView and two LinearLayout parameters sit side by side. A call site that swaps two
     * of them still compiles but wires each field to the wrong view, so keep the order matching
     * this list.
     */
    public FragmentRingtoneCategoryBinding(@NonNull FrameLayout rootView,
                                            @NonNull ImageView imageBack, @NonNull ImageView imageSearch,
                                            @NonNull ImageView imageMore, @NonNull ImageView imageClose,
                                            @NonNull ImageView imageCover,
                                            @NonNull LinearLayout tabsContainer,
                                            @NonNull LinearLayout listContainer,
                                            @NonNull TextView textSelectedTab,
                                            @NonNull LottieAnimationView lottieAnimation,
                                            @NonNull RingtonePlayProgressView playProgressView,
                                            @NonNull RingtoneTabView tabView,
                                            @NonNull TextView textTitle,
                                            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageSearch = imageSearch;
        this.imageMore = imageMore;
        this.imageClose = imageClose;
        this.imageCover = imageCover;
        this.tabsContainer = tabsContainer;
        this.listContainer = listContainer;
        this.lottieAnimation = lottieAnimation;
        this.playProgressView = playProgressView;
        this.tabView = tabView;
        this.textTitle = textTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the FrameLayout root given to the constructor, and the same instance on every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
