package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltaria.aiface.view.TemplateLoadingAnimView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 模板详情列表Fragment布局绑定类
 * 功能：负责模板详情列表页面的布局绑定和视图管理
 */
public final class FragmentTemplateDetailListBinding implements ViewBinding {
    /**
     * 根布局容器
     * 功能：作为整个布局的根容器
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 背景图片
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * 操作图片
     */
    @NonNull
    public final ImageView actionImage;

    /**
     * 底部布局
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * 加载动画视图
     */
    @NonNull
    public final TemplateLoadingAnimView loadingAnimView;

    /**
     * 刷新布局
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * 列表视图
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 标题文本
     */
    @NonNull
    public final TextView titleText;

    /**
     * 视图分页器
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * 缩略图列表
     */
    @NonNull
    public final RecyclerView thumbnailRecyclerView;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param backgroundImage 背景图片
     * @param actionImage 操作图片
     * @param linearLayout 线性布局（不保存）
     * @param bottomLayout 底部布局
     * @param loadingAnimView 加载动画
     * @param refreshLayout 刷新布局
     * @param recyclerView 列表视图
     * @param thumbnailRecyclerView 缩略图列表
     * @param titleText 标题文本
     * @param textView 文本视图（不保存）
     * @param viewPager 视图分页器
     */
    public FragmentTemplateDetailListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ImageView actionImage, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout bottomLayout, @NonNull TemplateLoadingAnimView loadingAnimView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView thumbnailRecyclerView, @NonNull TextView titleText,
            @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
        // Twelve positional arguments map onto ten final fields, each assigned exactly once.
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.actionImage = actionImage;
        // Both the fourth and fifth arguments are LinearLayout; only the fifth is kept as
        // bottomLayout, so swapping them at the call site compiles but binds the wrong view.
        this.bottomLayout = bottomLayout;
        this.loadingAnimView = loadingAnimView;
        this.refreshLayout = refreshLayout;
        // recyclerView is the eighth argument and thumbnailRecyclerView the ninth; both are
        // RecyclerView, so only their position keeps them apart.
        this.recyclerView = recyclerView;
        this.thumbnailRecyclerView = thumbnailRecyclerView;
        // Of the two TextView arguments, only the first becomes titleText; the eleventh, textView,
        // has no field.
        this.titleText = titleText;
        this.viewPager = viewPager;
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
        // getRoot hands back the ConstraintLayout root typed as View.
        return rootView;
    }
}
