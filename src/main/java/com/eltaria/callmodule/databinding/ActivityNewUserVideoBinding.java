/*
 * Inflates R.layout.activity_new_user_video and binds eight views: a ViewPager2, two
 * LinearLayouts, an ImageView, three TextViews and a VideoIndicatorView. inflate always inflates
 * unattached, optionally adds the root to the parent, and then calls bind, which looks the views
 * up by id in a fixed order. A null lookup stops the search and throws a NullPointerException
 * naming that view's resource.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.guide.video.VideoIndicatorView;

import unnamed.StringDecoder;

/**
 * viewPager is the video pager (vpVideo) under the name NewUserVideoListObserver reads.
 */
public final class ActivityNewUserVideoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ViewPager2 vpVideo;

    @NonNull
    public final LinearLayout llChange;

    @NonNull
    public final LinearLayout llLookNew;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvRewardTip;

    /**
     * Found as a TextView although its name begins like the ImageView ids. A view of another type
     * at that id fails with ClassCastException in bind, not with the absent-view error.
     */
    @NonNull
    public final TextView ivChangeRewardTip;

    @NonNull
    public final TextView ivLookNewRewardTip;

    @NonNull
    public final VideoIndicatorView indicator;

    /**
     * Not looked up separately. The constructor copies the vpVideo reference here, so both names
     * point to the same ViewPager2 object.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private and takes eight views. The ninth field, viewPager, is derived from vpVideo instead
     * of being passed in.
     */
    private ActivityNewUserVideoBinding(@NonNull View rootView, @NonNull ViewPager2 vpVideo,
            @NonNull LinearLayout llChange, @NonNull LinearLayout llLookNew,
            @NonNull ImageView ivClose, @NonNull TextView tvRewardTip,
            @NonNull TextView ivChangeRewardTip, @NonNull TextView ivLookNewRewardTip,
            @NonNull VideoIndicatorView indicator) {
        this.rootView = rootView;
        this.vpVideo = vpVideo;
        this.llChange = llChange;
        this.llLookNew = llLookNew;
        this.ivClose = ivClose;
        this.tvRewardTip = tvRewardTip;
        this.ivChangeRewardTip = ivChangeRewardTip;
        this.ivLookNewRewardTip = ivLookNewRewardTip;
        this.indicator = indicator;
        this.viewPager = vpVideo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewUserVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root comes back; a parent, if
        // given, only lends layout params.
        View root = inflater.inflate(R.layout.activity_new_user_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewUserVideoBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup so that, after a break, it identifies the view that was
        // absent.
        int id;
        missingId: {
            // Lookup order decides which view is reported. For example, with both vp_video and
            // indicator absent, the error names vp_video.
            id = R.id.vp_video;
            ViewPager2 vpVideo = rootView.findViewById(id);
            if (vpVideo == null) {
                break missingId;
            }

            id = R.id.ll_change;
            LinearLayout llChange = rootView.findViewById(id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.ll_look_new;
            LinearLayout llLookNew = rootView.findViewById(id);
            if (llLookNew == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_reward_tip;
            TextView tvRewardTip = rootView.findViewById(id);
            if (tvRewardTip == null) {
                break missingId;
            }

            id = R.id.iv_change_reward_tip;
            TextView ivChangeRewardTip = rootView.findViewById(id);
            if (ivChangeRewardTip == null) {
                break missingId;
            }

            id = R.id.iv_look_new_reward_tip;
            TextView ivLookNewRewardTip = rootView.findViewById(id);
            if (ivLookNewRewardTip == null) {
                break missingId;
            }

            id = R.id.indicator;
            VideoIndicatorView indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. Three TextView arguments sit side by
            // side, so swapping two of them would still compile but would bind the wrong views.
            return new ActivityNewUserVideoBinding(rootView, vpVideo, llChange, llLookNew, ivClose, tvRewardTip, ivChangeRewardTip, ivLookNewRewardTip, indicator);
        }
        // Yields the package:type/entry form of the id, for example one ending in id/indicator
        // when the indicator lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
