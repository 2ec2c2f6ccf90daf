/*
 * Binds the fragment_template_detail layout to typed fields. inflate builds the view tree, and
 * bind finds six required children by id, from image through title_view, then passes them to the
 * constructor. A missing child stops the lookup and throws a NullPointerException naming that id.
 * Because the root is cast to ConstraintLayout, the layout's top element must be one.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;
import com.eltaria.aiface.R;

/**
 * 模板详情Fragment布局绑定类
 * 功能：负责模板详情页面的布局绑定和视图管理
 */
public final class FragmentTemplateDetailBinding implements ViewBinding {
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
    public final ImageView image;

    /**
     * 帧布局容器
     */
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * 内容布局容器
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * 底部布局
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * 加载视图
     */
    @NonNull
    public final LoadingView loadingView;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param image 图片视图
     * @param contentLayout 内容布局容器
     * @param bottomLayout 底部布局
     * @param loadingView 加载视图
     * @param containerLayout 帧布局容器
     * @param titleView 标题文本
     */
    public FragmentTemplateDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull LinearLayout contentLayout, @NonNull LinearLayout bottomLayout,
            @NonNull LoadingView loadingView, @NonNull FrameLayout containerLayout, @NonNull TextView titleView) {
        // Arguments arrive in the order image, content, bottom, loading, container, title, which
        // differs from the order the fields are declared in; callers must match by position, and
        // the two LinearLayout parameters side by side would still compile if swapped.
        this.rootView = rootView;
        this.image = image;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.loadingView = loadingView;
        this.containerLayout = containerLayout;
        // titleView is declared after the constructor, but as a final field it must still be
        // assigned here or the class does not compile.
        this.titleView = titleView;
    }

    /**
     * 标题文本
     */
    @NonNull
    public final TextView titleView;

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

    @NonNull
    public static FragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields layout params sized for the parent without
        // adding the view yet.
        View root = inflater.inflate(R.layout.fragment_template_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView is called on null and
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name whichever view was missing.
        int id;
        // Any break jumps past the return straight to the exception below.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.container_layout;
            FrameLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // Runs only after every lookup has succeeded; a root of any other class fails the cast
            // with a ClassCastException.
            return new FragmentTemplateDetailBinding((ConstraintLayout) rootView, image, contentLayout,
                    bottomLayout, loadingView, containerLayout, titleView);
        }
        // getResourceName yields the package:type/entry form, which is appended to the fixed
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
