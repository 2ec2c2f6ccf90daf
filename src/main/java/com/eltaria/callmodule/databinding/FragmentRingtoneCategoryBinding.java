/*
 * Connects the ringtone category layout's views to typed fields. These include navigation and
 * action images, tab and list containers, a Lottie animation, a play progress view, a tab view, a
 * ViewPager2 and a row of control images. inflate produces the FrameLayout root and passes it to
 * bind, which checks 18 ids in a fixed order and either constructs the binding or throws naming
 * the first id not found. Two fields are second names for views already held, so each pair refers
 * to a single view.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.callmodule.R;
import unnamed.StringDecoder;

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

    /**
     * A Lottie view; the binding holds it but neither loads nor plays an animation, so that is up
     * to the owner.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final RingtonePlayProgressView playProgressView;

    @NonNull
    public final RingtoneTabView tabView;

    @NonNull
    public final TextView textTitle;

    /**
     * ViewPager2 needs an adapter set on it before it shows pages; the binding only exposes the
     * instance.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlayingState;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final LinearLayout llPlayer;

    @NonNull
    public final ImageView ivDailySpecialSongEnter;

    /**
     * The same object as tabView: the constructor assigns the tabView argument to both fields.
     */
    @NonNull
    public final RingtoneTabView tlClassify;

    /**
     * The same object as viewPager, so setting an adapter through vpContent also sets it for
     * viewPager.
     */
    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Expects views already located under rootView. No lookup or null check runs here, so bind is
     * where each view is verified before this is called.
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
                                            @NonNull ViewPager2 viewPager,
                                            @NonNull ImageView ivNext,
                                            @NonNull ImageView ivPlayingState,
                                            @NonNull ImageView ivPrevious,
                                            @NonNull LinearLayout llPlayer,
                                            @NonNull ImageView ivDailySpecialSongEnter) {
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
        this.ivNext = ivNext;
        this.ivPlayingState = ivPlayingState;
        this.ivPrevious = ivPrevious;
        this.llPlayer = llPlayer;
        this.ivDailySpecialSongEnter = ivDailySpecialSongEnter;
        this.tlClassify = tabView;
        this.vpContent = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the FrameLayout root has no layout params from
     * a parent.
     */
    @NonNull
    public static FragmentRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRingtoneCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while a non-null parent still
        // supplies matching layout params. Attachment is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_ringtone_category, parent, false);
        // attachToParent true is only valid with a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the root View, so the id checks work the same whether or not the root was
        // attached.
        return bind(root);
    }

    /**
     * findViewById searches the root and its whole subtree, so the listed ids can be nested at any
     * depth in the FrameLayout.
     */
    @NonNull
    public static FragmentRingtoneCategoryBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Breaking out of this block skips the constructor call and lands on the error path.
        // Falling off its end is impossible because the block ends in a return.
        missingId: {
            id = R.id.image_back;
            ImageView imageBack = rootView.findViewById(id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_search;
            ImageView imageSearch = rootView.findViewById(id);
            if (imageSearch == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = rootView.findViewById(id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = rootView.findViewById(id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.image_cover;
            ImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.tabs_container;
            LinearLayout tabsContainer = rootView.findViewById(id);
            if (tabsContainer == null) {
                break missingId;
            }

            id = R.id.list_container;
            LinearLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.text_selected_tab;
            TextView textSelectedTab = rootView.findViewById(id);
            if (textSelectedTab == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = rootView.findViewById(id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.play_progress_view;
            RingtonePlayProgressView playProgressView = rootView.findViewById(id);
            if (playProgressView == null) {
                break missingId;
            }

            id = R.id.tab_view;
            RingtoneTabView tabView = rootView.findViewById(id);
            if (tabView == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_playing_state;
            ImageView ivPlayingState = rootView.findViewById(id);
            if (ivPlayingState == null) {
                break missingId;
            }

            id = R.id.iv_previous;
            ImageView ivPrevious = rootView.findViewById(id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.ll_player;
            LinearLayout llPlayer = rootView.findViewById(id);
            if (llPlayer == null) {
                break missingId;
            }

            id = R.id.iv_daily_special_song_enter;
            ImageView ivDailySpecialSongEnter = rootView.findViewById(id);
            if (ivDailySpecialSongEnter == null) {
                break missingId;
            }

            // Reached only when all 18 lookups returned views. The root must be a FrameLayout for
            // the cast to succeed; otherwise a ClassCastException is thrown.
            return new FragmentRingtoneCategoryBinding((FrameLayout) rootView, imageBack, imageSearch, imageMore, imageClose, imageCover, tabsContainer, listContainer, textSelectedTab, lottieAnimation, playProgressView, tabView, textTitle, viewPager, ivNext, ivPlayingState, ivPrevious, llPlayer, ivDailySpecialSongEnter);
        }
        // Example: with every id present up to view_pager but iv_next absent, id is R.id.iv_next
        // at the break, and getResourceName yields its package:type/entry name. The four ids after
        // it are never examined.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException message is the decoded prefix followed by that name, so a
        // caller sees which resource id the layout lacks.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
