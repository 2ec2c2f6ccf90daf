/*
 * Binds the recycle_item_take_photo layout, a ConstraintLayout root that must contain an image
 * with id image_view. inflate builds the item view and bind checks for that image, throwing a
 * NullPointerException with its resource name if it is missing.
 */
package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

/**
 * 拍照项布局绑定类
 * 功能：负责拍照项布局的绑定和视图管理
 */
public final class RecycleItemTakePhotoBinding implements ViewBinding {
    /**
     * 根布局容器
     * 功能：作为整个布局的根容器
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Alias of rootView; the constructor gives both fields the same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param imageView 图片视图（不保存）
     */
    public RecycleItemTakePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        // rootLayout is assigned from the same argument as rootView, so the two fields always
        // refer to one view.
        this.rootView = rootView;
        this.rootLayout = rootView;
    }

    /**
     * 获取根视图
     * 功能：返回布局的根容器视图
     *
     * @return 根布局容器
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecycleItemTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields parent-sized layout params without
        // attaching.
        View root = inflater.inflate(R.layout.recycle_item_take_photo, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleItemTakePhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout must contain R.id.image_view; bind throws if it is missing.
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root cast makes a ConstraintLayout top element a precondition.
            return new RecycleItemTakePhotoBinding((ConstraintLayout) rootView, imageView);
        }
        // The missing id is reported in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
