/*
 * Binds the hair-upload layout's eight child views: back and save images, a RecyclerView, select,
 * loading and upload-error frames, a loading image and an age image. Inflation always goes through
 * bind, which looks the views up by id in declaration order and stops at the first one that is
 * absent. The root is kept as a plain View without a cast, so any root view type is accepted.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;

import unnamed.StringDecoder;

public final class ActivityChangeHairUploadBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final FrameLayout flSelect;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final FrameLayout flUploadError;

    @NonNull
    public final ImageView ivAge;

    /**
     * Private, so only bind constructs an instance, and only after every lookup returned a view;
     * the NonNull marks on the fields rely on that.
     */
    private ActivityChangeHairUploadBinding(@NonNull View rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rv, @NonNull ImageView ivSave, @NonNull FrameLayout flSelect,
            @NonNull FrameLayout flLoading, @NonNull ImageView ivLoading,
            @NonNull FrameLayout flUploadError, @NonNull ImageView ivAge) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rv = rv;
        this.ivSave = ivSave;
        this.flSelect = flSelect;
        this.flLoading = flLoading;
        this.ivLoading = ivLoading;
        this.flUploadError = flUploadError;
        this.ivAge = ivAge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeHairUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeHairUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout's root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_hair_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeHairUploadBinding bind(@NonNull View rootView) {
        int id;
        // The block is left only through break, with id set to the lookup that failed; the success
        // path returns from inside the block.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The lookup order decides which view is reported when several are absent. For
            // example, if both rv and iv_age are missing, rv is named because its lookup runs
            // first.
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = rootView.findViewById(id);
            if (ivSave == null) {
                break missingId;
            }

            // If the view with this id is not a FrameLayout, the assignment throws
            // ClassCastException rather than taking the missing-view path.
            id = R.id.fl_select;
            FrameLayout flSelect = rootView.findViewById(id);
            if (flSelect == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = rootView.findViewById(id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = rootView.findViewById(id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.fl_upload_error;
            FrameLayout flUploadError = rootView.findViewById(id);
            if (flUploadError == null) {
                break missingId;
            }

            id = R.id.iv_age;
            ImageView ivAge = rootView.findViewById(id);
            if (ivAge == null) {
                break missingId;
            }

            return new ActivityChangeHairUploadBinding(rootView, ivBack, rv, ivSave, flSelect, flLoading, ivLoading, flUploadError, ivAge);
        }
        // The exception message ends with the resource name of the failing id, resolved from the
        // int id through the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
