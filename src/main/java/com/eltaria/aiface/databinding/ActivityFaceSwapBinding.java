/*
 * Binds the face-swap layout: an ad container, back and preview images, a Lottie animation,
 * loading and error rows, two seek bars, an error text and an action button. Both inflate forms
 * inflate the layout detached and finish in bind. bind looks up the ten children by id in the
 * declared order, and at the first absent one it throws a NullPointerException carrying that id's
 * resource name. The root is stored as a plain View, so the layout's root type is never checked.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.aiface.R;

import unnamed.StringDecoder;

public final class ActivityFaceSwapBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final LottieAnimationView lottieFlash;

    @NonNull
    public final LinearLayout llSwapLoading;

    @NonNull
    public final LinearLayout llSwapError;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final SeekBar progressSwap;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView btnAction;

    /**
     * Private constructor; bind has already checked every argument for null before calling it.
     */
    private ActivityFaceSwapBinding(@NonNull View rootView, @NonNull FrameLayout adContainer,
            @NonNull ImageView ivBack, @NonNull ImageView ivPreview,
            @NonNull LottieAnimationView lottieFlash, @NonNull LinearLayout llSwapLoading,
            @NonNull LinearLayout llSwapError, @NonNull SeekBar progressBar,
            @NonNull SeekBar progressSwap, @NonNull TextView tvErrorMessage,
            @NonNull TextView btnAction) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.ivPreview = ivPreview;
        this.lottieFlash = lottieFlash;
        this.llSwapLoading = llSwapLoading;
        this.llSwapError = llSwapError;
        this.progressBar = progressBar;
        this.progressSwap = progressSwap;
        this.tvErrorMessage = tvErrorMessage;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceSwapBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the caller then places getRoot() into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceSwapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes LayoutInflater return the inflated root instead of the parent;
        // attaching, when requested, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_face_swap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceSwapBinding bind(@NonNull View rootView) {
        int id;
        // One labelled block groups all ten lookups. Any break leaves id at the failed lookup, so
        // a single error path serves every view.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = rootView.findViewById(id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.lottie_flash;
            LottieAnimationView lottieFlash = rootView.findViewById(id);
            if (lottieFlash == null) {
                break missingId;
            }

            id = R.id.ll_swap_loading;
            LinearLayout llSwapLoading = rootView.findViewById(id);
            if (llSwapLoading == null) {
                break missingId;
            }

            id = R.id.ll_swap_error;
            LinearLayout llSwapError = rootView.findViewById(id);
            if (llSwapError == null) {
                break missingId;
            }

            // progress_bar and progress_swap are both typed as SeekBar. If the view found is of
            // another type, the assignment throws ClassCastException instead of reporting a
            // missing id.
            id = R.id.progress_bar;
            SeekBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_swap;
            SeekBar progressSwap = rootView.findViewById(id);
            if (progressSwap == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            TextView tvErrorMessage = rootView.findViewById(id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.btn_action;
            TextView btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned views.
            return new ActivityFaceSwapBinding(rootView, adContainer, ivBack, ivPreview, lottieFlash, llSwapLoading, llSwapError, progressBar, progressSwap, tvErrorMessage, btnAction);
        }
        // The name is resolved from the root's resources; getResourceName throws
        // Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
