/*
 * Binds the recycle_item_image layout, a ConstraintLayout root holding one image with id iv.
 * inflate builds the item view and bind looks the image up, throwing a NullPointerException with
 * the resource name if it is absent.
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
 * 图片列表项布局绑定类
 * 功能：负责图片列表项的布局绑定和视图管理
 */
public final class RecycleItemImageBinding implements ViewBinding {
    /**
     * 根布局容器
     * 功能：作为整个布局的根容器
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 图片视图
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Alias of rootView: the constructor assigns the same object to both fields.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param iv 图片视图
     */
    public RecycleItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.imageView = iv;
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
    public static RecycleItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the inflater use parent only to build layout params.
        View root = inflater.inflate(R.layout.recycle_item_image, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleItemImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is looked up under R.id.iv; this is the only required child.
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // The root cast makes a ConstraintLayout top element a precondition.
            return new RecycleItemImageBinding((ConstraintLayout) rootView, iv);
        }
        // A missing iv is reported under its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
