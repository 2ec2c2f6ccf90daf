/*
 * Binds the recycle_item_template_preview layout, a ConstraintLayout root with an image, a
 * description and a title. inflate builds the item view and bind looks up the three children in
 * that order. The first one missing ends the lookup with a NullPointerException naming its id.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/**
 * 模板预览列表项布局绑定类
 * 功能：负责模板预览列表项的布局绑定和视图管理
 */
public final class RecycleItemTemplatePreviewBinding implements ViewBinding {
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
     * 描述文本
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * 标题文本
     */
    @NonNull
    public final TextView titleText;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param imageView 图片视图
     * @param descriptionText 描述文本
     * @param titleText 标题文本
     */
    public RecycleItemTemplatePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView descriptionText, @NonNull TextView titleText) {
        // bind passes the description before the title; since both are TextView, swapping the
        // arguments would still compile but mix up the two fields.
        this.rootView = rootView;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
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
    public static RecycleItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params while attachment is handled below.
        View root = inflater.inflate(R.layout.recycle_item_template_preview, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleItemTemplatePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // image_view is checked first, so a layout missing several views reports this one.
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // All three lookups succeeded; a root of another class fails the ConstraintLayout
            // cast.
            return new RecycleItemTemplatePreviewBinding((ConstraintLayout) rootView, imageView, descriptionText, titleText);
        }
        // getResourceName gives the package:type/entry name appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
