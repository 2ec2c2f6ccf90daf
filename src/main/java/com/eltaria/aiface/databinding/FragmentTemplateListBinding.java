/*
 * Binds the fragment_template_list layout, a FrameLayout root holding a pull-to-refresh container
 * and a list. inflate builds the tree and bind looks up the two children, refresh layout first,
 * then the list. A missing child raises a NullPointerException carrying its resource name.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;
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
        // Fields keep the exact objects found by bind and never change afterwards.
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
        return rootView;
    }

    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless shorthand: the root is not attached and gets no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives layout params that fit the parent while
        // leaving attachment to the next step.
        View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, otherwise this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block; a break skips the return and reports whichever id was set last.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, not ConstraintLayout, so the layout's top element
            // must be a FrameLayout.
            return new FragmentTemplateListBinding((FrameLayout) rootView, refreshLayout, recyclerView);
        }
        // Produces the package:type/entry name that is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
