/*
 * Binds the recycle_item_sample layout, a ConstraintLayout root holding one image with id iv.
 * inflate builds the item view and bind looks the image up, throwing a NullPointerException with
 * its resource name if it is absent.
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
 * 示例列表项布局绑定类
 * 功能：负责示例列表项的布局绑定和视图管理
 */
public final class RecycleItemSampleBinding implements ViewBinding {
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
     * Alias of rootView; both fields get the same object in the constructor.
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
    public RecycleItemSampleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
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
    public static RecycleItemSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the inflater use parent only to build layout params.
        View root = inflater.inflate(R.layout.recycle_item_sample, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleItemSampleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is required under R.id.iv; it is the only child looked up.
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new RecycleItemSampleBinding((ConstraintLayout) rootView, iv);
        }
        // A missing iv is reported by its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
