/*
 * Gives typed access to the views of the kucaieffects_activity_fragment_container layout,
 * including the FrameLayout fragmentContainer. The inflate overloads inflate the layout without
 * letting the inflater attach it, then pass the root to bind. bind resolves eight children by id
 * in order. It either returns a binding holding all of them with the root cast to
 * ConstraintLayout, or throws NullPointerException naming the resource name of the first one
 * missing.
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

public final class KucaieffectsActivityFragmentContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final FrameLayout flImg;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivReSelect;

    @NonNull
    public final ImageView ivBack;

    public KucaieffectsActivityFragmentContainerBinding(@NonNull ConstraintLayout rootLayout,
                                                         @NonNull FrameLayout fragmentContainer,
                                                         @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
                                                         @NonNull FrameLayout flImg,
                                                         @NonNull ImageView ivDownload,
                                                         @NonNull ImageView ivReSelect,
                                                         @NonNull ImageView ivBack) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.flImg = flImg;
        this.ivDownload = ivDownload;
        this.ivReSelect = ivReSelect;
        this.ivBack = ivBack;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view bind received, not one of the looked-up children.
        return rootLayout;
    }

    @NonNull
    public static KucaieffectsActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no LayoutParams derived from its XML layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KucaieffectsActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so addView below is the single attach step;
        // parent still shapes the root's LayoutParams when non-null. A true flag with a null
        // parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.kucaieffects_activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KucaieffectsActivityFragmentContainerBinding bind(@NonNull View rootView) {
        // Tracks the id currently being resolved, which is what the error path reports after a
        // break.
        int id;
        // The first null lookup breaks to the throw below; because lookups run in this order, only
        // the earliest missing view is named.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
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

            id = R.id.fl_img;
            // The assignment casts implicitly, so a non-FrameLayout element with this id throws
            // ClassCastException instead of reaching the error path.
            FrameLayout flImg = rootView.findViewById(id);
            if (flImg == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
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

            // Argument order must match the constructor: fragmentContainer, the three images,
            // flImg, then ivDownload, ivReSelect, ivBack. Same-typed swaps compile silently, and a
            // non-ConstraintLayout root throws ClassCastException.
            return new KucaieffectsActivityFragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer, imageOne, imageTwo, imageThree, flImg, ivDownload, ivReSelect, ivBack);
        }
        // Resolves the numeric id to its package:type/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
