package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 用户照片列表项布局绑定类
 * 功能：负责用户照片列表项的布局绑定和视图管理
 */
public final class RecycleItemUserFaceBinding implements ViewBinding {
    /**
     * 根布局容器
     * 功能：作为整个布局的根容器
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * 照片图片
     */
    @NonNull
    public final ImageView photoImage;

    /**
     * 面部图片
     */
    @NonNull
    public final ImageView faceImage;

    /**
     * 名称文本
     */
    @NonNull
    public final TextView nameText;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param photoImage 照片图片
     * @param faceImage 面部图片
     * @param nameText 名称文本
     */
    public RecycleItemUserFaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoImage,
            @NonNull ImageView faceImage, @NonNull TextView nameText) {
        // The root is a FrameLayout rather than the ConstraintLayout used by most sibling
        // bindings; getRoot still returns it as View.
        this.rootView = rootView;
        // photoImage precedes faceImage among the arguments; both are ImageView, so only position
        // keeps them apart.
        this.photoImage = photoImage;
        this.faceImage = faceImage;
        this.nameText = nameText;
    }

    /**
     * 获取根视图
     * 功能：返回布局的根容器视图
     *
     * @return 根布局容器
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
