/*
 * Ties the web theme detail layout to typed fields for its background and cover images, loading
 * indicator, container frame, settings animation view and title. Inflation goes through inflate,
 * which hands the root to bind. bind checks six ids in order and constructs the binding only when
 * all are present; otherwise it throws with the first missing resource name.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.callmodule.ui.view.CallShowSettingAnimView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.callmodule.R;
import unnamed.StringDecoder;

public final class FragmentFakeWebThemeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Exposed as a FrameLayout; the binding adds no children to it, so anything it shows is added
     * by the owner.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CallShowSettingAnimView settingAnimView;

    @NonNull
    public final TextView textTitle;

    public FragmentFakeWebThemeDetailBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView imageBackground, @NonNull ImageView imageCover,
                                              @NonNull LoadingView loadingView, @NonNull FrameLayout frameContainer,
                                              @NonNull CallShowSettingAnimView settingAnimView,
                                              @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageBackground = imageBackground;
        this.imageCover = imageCover;
        this.loadingView = loadingView;
        this.frameContainer = frameContainer;
        this.settingAnimView = settingAnimView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root carries no
     * parent-derived layout params.
     */
    @NonNull
    public static FragmentFakeWebThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFakeWebThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, a non-null parent only provides layout params at this
        // point; the root is attached afterwards only when the flag asks for it.
        View root = inflater.inflate(R.layout.fragment_fake_web_theme_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFakeWebThemeDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a break out of this block leaves id holding the
        // view findViewById could not find. For example, it holds R.id.frame_container if that
        // view is absent while the first three are present.
        missingId: {
            id = R.id.image_background;
            ImageView imageBackground = rootView.findViewById(id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.image_cover;
            ImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.setting_anim_view;
            CallShowSettingAnimView settingAnimView = rootView.findViewById(id);
            if (settingAnimView == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // All six views exist at this point; the root must be a ConstraintLayout for the cast
            // to succeed.
            return new FragmentFakeWebThemeDetailBinding((ConstraintLayout) rootView, imageBackground, imageCover, loadingView, frameContainer, settingAnimView, textTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which is appended
        // to the decoded prefix to form the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
