/*
 * Gives typed access to the views of the kucaieffects_activity_filter layout, whose root must be a
 * ConstraintLayout. inflate inflates the layout detached and passes its root to bind. bind
 * resolves twelve children by id one after another; a missing child stops the scan, and a
 * NullPointerException carrying that child's resource name is thrown. A binding is built only
 * after every lookup succeeds, so a returned instance has no null view field.
 */
package com.xm.shanshancallshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.xm.shanshancallshow.R;
import unnamed.StringDecoder;

/**
 * 滤镜页面的布局文件
 */
public final class KucaieffectsActivityFilterBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, which is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final FrameLayout flImg;

    @NonNull
    public final ImageView ivReSelect;

    @NonNull
    public final ImageView ivBack;

    public KucaieffectsActivityFilterBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull ConstraintLayout contentLayout,
                                              @NonNull ImageView imageOne,
                                              @NonNull ImageView imageTwo,
                                              @NonNull ImageView imageThree,
                                              @NonNull ImageView imageFour,
                                              @NonNull ImageView imageFive,
                                              @NonNull ImageView ivImg,
                                              @NonNull ImageView ivBg,
                                              @NonNull ImageView ivDownload,
                                              @NonNull FrameLayout flImg,
                                              @NonNull ImageView ivReSelect,
                                              @NonNull ImageView ivBack) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.ivImg = ivImg;
        this.ivBg = ivBg;
        this.ivDownload = ivDownload;
        this.flImg = flImg;
        this.ivReSelect = ivReSelect;
        this.ivBack = ivBack;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KucaieffectsActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Form for when no container exists yet: no parent and no attach, so the root receives no
        // LayoutParams from its XML layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KucaieffectsActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, leaving the optional addView below as the single attach
        // point; a non-null parent still lets the inflater create the root's LayoutParams.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.kucaieffects_activity_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KucaieffectsActivityFilterBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when one fails it holds the id that was not found.
        int id;
        // A break jumps to the error path on the first null. Lookups run in exactly this order, so
        // when several views are missing the earliest id here is the one reported.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.image_one;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_three;
            ImageView imageThree = rootView.findViewById(id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.image_four;
            ImageView imageFour = rootView.findViewById(id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.image_five;
            ImageView imageFive = rootView.findViewById(id);
            if (imageFive == null) {
                break missingId;
            }

            // Each assignment from findViewById is an implicit cast, so an element of the wrong
            // class under this id throws ClassCastException rather than breaking to the error
            // path.
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.fl_img;
            FrameLayout flImg = rootView.findViewById(id);
            if (flImg == null) {
                break missingId;
            }

            id = R.id.iv_re_select;
            ImageView ivReSelect = rootView.findViewById(id);
            if (ivReSelect == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // Arguments are positional and mostly ImageView, so swapping two compiles yet binds
            // the wrong view. The root cast throws ClassCastException if the layout's top element
            // is not a ConstraintLayout.
            return new KucaieffectsActivityFilterBinding((ConstraintLayout) rootView, contentLayout, imageOne, imageTwo, imageThree, imageFour, imageFive, ivImg, ivBg, ivDownload, flImg, ivReSelect, ivBack);
        }
        // Converts the numeric id into its full package:type/name form for the message; an id with
        // no resource name throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
