/*
 * Holds typed references to the eighteen child views of the daily-song layout, among them a Lottie
 * animation view, a RecyclerView for the list, a SeekBar, playback image views and several state
 * views. inflate creates the layout detached, attaches it when asked, and passes the root to bind.
 * bind searches the eighteen ids in a fixed order and throws NullPointerException naming the first
 * id it cannot find, so only a complete set of views produces a binding.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.EmptyView;
import com.eltaria.callmodule.ui.view.LoadFailView;

import unnamed.StringDecoder;

public final class ActivityDailySpecialSongBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts any root and checks only the eighteen ids.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Declared as View rather than a subclass, so any view carrying the id loading_set_show passes
     * the lookup.
     */
    @NonNull
    public final View loadingSetShow;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llPlayAll;

    @NonNull
    public final RecyclerView rlvContent;

    @NonNull
    public final LoadFailView loadingFail;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ImageView ivPlayingState;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivCd;

    @NonNull
    public final TextView tvDayOfMonth;

    @NonNull
    public final TextView tvDateAndWeek;

    /**
     * playIcon and cdImage are separate from ivPlayingState and ivCd and come from their own ids,
     * play_icon and cd_image.
     */
    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView cdImage;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SeekBar playProgressView;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded.
     */
    private ActivityDailySpecialSongBinding(@NonNull View rootView,
            @NonNull LottieAnimationView lottieView, @NonNull View loadingSetShow,
            @NonNull ImageView ivBack, @NonNull LinearLayout llPlayAll,
            @NonNull RecyclerView rlvContent, @NonNull LoadFailView loadingFail,
            @NonNull LoadingView loadingView, @NonNull ImageView ivPlayingState,
            @NonNull ImageView ivPrevious, @NonNull ImageView ivNext, @NonNull ImageView ivCd,
            @NonNull TextView tvDayOfMonth, @NonNull TextView tvDateAndWeek,
            @NonNull ImageView playIcon, @NonNull ImageView cdImage, @NonNull EmptyView emptyView,
            @NonNull TextView tvTitle, @NonNull SeekBar playProgressView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.loadingSetShow = loadingSetShow;
        this.ivBack = ivBack;
        this.llPlayAll = llPlayAll;
        this.rlvContent = rlvContent;
        this.loadingFail = loadingFail;
        this.loadingView = loadingView;
        this.ivPlayingState = ivPlayingState;
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.ivCd = ivCd;
        this.tvDayOfMonth = tvDayOfMonth;
        this.tvDateAndWeek = tvDateAndWeek;
        this.playIcon = playIcon;
        this.cdImage = cdImage;
        this.emptyView = emptyView;
        this.tvTitle = tvTitle;
        this.playProgressView = playProgressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root bind received, which after inflate is the inflated layout and not the
        // parent.
        return rootView;
    }

    @NonNull
    public static ActivityDailySpecialSongBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so this overload never attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailySpecialSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach is off, so the result is the layout root; with attachToParent
        // true, addView then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_daily_special_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailySpecialSongBinding bind(@NonNull View rootView) {
        // id lives outside the labelled block, so the failing id is still known after a break.
        int id;
        // Each find is followed by a null check that breaks out. For example, if ll_play_all is
        // absent, lottie_view, loading_set_show and iv_back have been found, and rlv_content
        // onward are never searched.
        missingId: {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.loading_set_show;
            View loadingSetShow = rootView.findViewById(id);
            if (loadingSetShow == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_play_all;
            LinearLayout llPlayAll = rootView.findViewById(id);
            if (llPlayAll == null) {
                break missingId;
            }

            id = R.id.rlv_content;
            RecyclerView rlvContent = rootView.findViewById(id);
            if (rlvContent == null) {
                break missingId;
            }

            // From here the lookups also cover custom view types, namely LoadFailView, LoadingView
            // and later EmptyView. Because findViewById's result is cast to the variable's type, a
            // view with the right id but another class throws ClassCastException instead of taking
            // the null path.
            id = R.id.loading_fail;
            LoadFailView loadingFail = rootView.findViewById(id);
            if (loadingFail == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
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

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_cd;
            ImageView ivCd = rootView.findViewById(id);
            if (ivCd == null) {
                break missingId;
            }

            id = R.id.tv_day_of_month;
            TextView tvDayOfMonth = rootView.findViewById(id);
            if (tvDayOfMonth == null) {
                break missingId;
            }

            id = R.id.tv_date_and_week;
            TextView tvDateAndWeek = rootView.findViewById(id);
            if (tvDateAndWeek == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.cd_image;
            ImageView cdImage = rootView.findViewById(id);
            if (cdImage == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // play_progress_view is the eighteenth and last lookup, so getting past its check
            // means every field will be non-null.
            id = R.id.play_progress_view;
            SeekBar playProgressView = rootView.findViewById(id);
            if (playProgressView == null) {
                break missingId;
            }

            // The arguments follow the lookup order, which matches the constructor's parameter
            // order.
            return new ActivityDailySpecialSongBinding(rootView, lottieView, loadingSetShow, ivBack, llPlayAll, rlvContent, loadingFail, loadingView, ivPlayingState, ivPrevious, ivNext, ivCd, tvDayOfMonth, tvDateAndWeek, playIcon, cdImage, emptyView, tvTitle, playProgressView);
        }
        // getResourceName maps the int id to its package:type/name form; for example, it gives the
        // name for R.id.tv_title if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // That name is appended to the end of the NullPointerException message.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
