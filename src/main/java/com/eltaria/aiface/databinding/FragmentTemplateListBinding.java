package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 模板列表Fragment布局绑定类
 * 功能：负责模板列表页面的布局绑定和视图管理
 */
public final class FragmentTemplateListBinding implements ViewBinding {
    /**
     * 根布局容器
     * 功能：作为整个布局的根容器
     */
    @NonNull
    public final FrameLayout rootView;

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

    // 构造函数
    public FragmentTemplateListBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        // Fields are final and set only here, so these references stay fixed for the lifetime of
        // this binding.
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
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
        // The FrameLayout root is returned typed as View, as ViewBinding requires.
        return rootView;
    }
}
