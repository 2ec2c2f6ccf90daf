/*
 * Inflates R.layout.activity_new_user_setting and binds twenty-one of its views to final fields.
 * These are TextViews, three LottieAnimationViews, two LoadingViews, a ViewPager2, a
 * VideoPlayerView, FrameLayouts, a ConstraintLayout and a CompoundButton. inflate always inflates
 * unattached, optionally adds the root to a parent, then calls bind, which looks the views up by
 * id one after another in the constructor's parameter order. The first lookup that returns null
 * ends the search and throws with that view's resource name. A returned binding therefore never
 * holds a null field, and callers get an exception instead of a half-filled binding.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import callshow.common.view.LoadingView;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.media.VideoPlayerView;

import unnamed.StringDecoder;

public final class ActivityNewUserSettingBinding implements ViewBinding {
    /**
     * Declared as a plain View, so this binding does not fix which layout class the root is.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout llCountDown;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvFlash;

    @NonNull
    public final ImageView ivClose;

    /**
     * Found as a TextView even though its id begins like the ImageView ids. A view of another type
     * at iv_reward_tip fails with ClassCastException when bind assigns it, not with the
     * absent-view error.
     */
    @NonNull
    public final TextView ivRewardTip;

    /**
     * Typed as CompoundButton, so any checkable subclass placed in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final CompoundButton cbFlash;

    @NonNull
    public final FrameLayout flAdContainer;

    /**
     * A ViewPager2 here, unlike the plain View of the same name in the flash binding.
     */
    @NonNull
    public final ViewPager2 viewPage;

    @NonNull
    public final ConstraintLayout clDialog;

    @NonNull
    public final LottieAnimationView lottieNeon;

    @NonNull
    public final TextView lottieText;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final LottieAnimationView guideAnimView;

    /**
     * Held as a plain View, so the lookup only proves that a view with this id exists, whatever
     * its type.
     */
    @NonNull
    public final View guideMaskView;

    /**
     * A second LoadingView, found under its own id and separate from loadingView.
     */
    @NonNull
    public final LoadingView tipView;

    @NonNull
    public final VideoPlayerView videoPlayer;

    @NonNull
    public final FrameLayout container;

    /**
     * Private, so instances exist only after bind has found all twenty-one views. The argument
     * order here must match the order bind passes them in.
     */
    private ActivityNewUserSettingBinding(@NonNull View rootView, @NonNull LoadingView loadingView,
            @NonNull LinearLayout llCountDown, @NonNull TextView tvCancel,
            @NonNull TextView tvTitle, @NonNull TextView tvFlash, @NonNull ImageView ivClose,
            @NonNull TextView ivRewardTip, @NonNull CompoundButton cbFlash,
            @NonNull FrameLayout flAdContainer, @NonNull ViewPager2 viewPage,
            @NonNull ConstraintLayout clDialog, @NonNull LottieAnimationView lottieNeon,
            @NonNull TextView lottieText, @NonNull TextView tvCountDown,
            @NonNull LottieAnimationView lottieView, @NonNull TextView saveButton,
            @NonNull LottieAnimationView guideAnimView, @NonNull View guideMaskView,
            @NonNull LoadingView tipView, @NonNull VideoPlayerView videoPlayer,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.llCountDown = llCountDown;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvFlash = tvFlash;
        this.ivClose = ivClose;
        this.ivRewardTip = ivRewardTip;
        this.cbFlash = cbFlash;
        this.flAdContainer = flAdContainer;
        this.viewPage = viewPage;
        this.clDialog = clDialog;
        this.lottieNeon = lottieNeon;
        this.lottieText = lottieText;
        this.tvCountDown = tvCountDown;
        this.lottieView = lottieView;
        this.saveButton = saveButton;
        this.guideAnimView = guideAnimView;
        this.guideMaskView = guideMaskView;
        this.tipView = tipView;
        this.videoPlayer = videoPlayer;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root. A given parent
        // still lends its layout params to that root.
        View root = inflater.inflate(R.layout.activity_new_user_setting, parent, false);
        // A true attachToParent needs a non-null parent. The root is then added as the parent's
        // last child before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewUserSettingBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break leaves the block it holds the id that came
        // back null.
        int id;
        missingId: {
            // Lookups run in a fixed order, and only the first absent view is reported. For
            // example, with both tv_title and container absent, the error names tv_title.
            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.ll_count_down;
            LinearLayout llCountDown = rootView.findViewById(id);
            if (llCountDown == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_flash;
            TextView tvFlash = rootView.findViewById(id);
            if (tvFlash == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_reward_tip;
            TextView ivRewardTip = rootView.findViewById(id);
            if (ivRewardTip == null) {
                break missingId;
            }

            id = R.id.cb_flash;
            CompoundButton cbFlash = rootView.findViewById(id);
            if (cbFlash == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            // findViewById searches rootView and its whole subtree, so how deeply a view is nested
            // does not matter.
            id = R.id.view_page;
            ViewPager2 viewPage = rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }

            id = R.id.cl_dialog;
            ConstraintLayout clDialog = rootView.findViewById(id);
            if (clDialog == null) {
                break missingId;
            }

            id = R.id.lottie_neon;
            LottieAnimationView lottieNeon = rootView.findViewById(id);
            if (lottieNeon == null) {
                break missingId;
            }

            id = R.id.lottie_text;
            TextView lottieText = rootView.findViewById(id);
            if (lottieText == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.save_button;
            TextView saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.guide_anim_view;
            LottieAnimationView guideAnimView = rootView.findViewById(id);
            if (guideAnimView == null) {
                break missingId;
            }

            // The target type is View, so this check cannot fail on type and only fails when the
            // id is absent.
            id = R.id.guide_mask_view;
            View guideMaskView = rootView.findViewById(id);
            if (guideMaskView == null) {
                break missingId;
            }

            id = R.id.tip_view;
            LoadingView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.video_player;
            VideoPlayerView videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Last lookup: this frame must exist too, or no binding is created at all.
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. Several neighbouring parameters
            // share a type (TextView, LottieAnimationView), so swapping two of them would still
            // compile but would put views in the wrong fields.
            return new ActivityNewUserSettingBinding(rootView, loadingView, llCountDown, tvCancel, tvTitle, tvFlash, ivClose, ivRewardTip, cbFlash, flAdContainer, viewPage, clDialog, lottieNeon, lottieText, tvCountDown, lottieView, saveButton, guideAnimView, guideMaskView, tipView, videoPlayer, container);
        }
        // getResourceName turns the int id into its package:type/entry form. It throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message ends with that resource name, which points directly at the view the
        // layout lacks.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
