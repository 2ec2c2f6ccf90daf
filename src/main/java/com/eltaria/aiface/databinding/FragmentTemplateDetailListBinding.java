/*
 * Binds the fragment_template_detail_list layout, which holds two images, two linear layouts, a
 * loading animation, a pull-to-refresh container, two lists, two text views and a pager. The
 * two-argument inflate uses the three-argument form without a parent, and both end in bind. bind
 * looks up eleven children in a fixed order; the first missing one aborts the lookup with a
 * NullPointerException carrying its resource name. Success yields an immutable holder whose root
 * must be a ConstraintLayout. Views are only fetched here, and the class does nothing else with
 * them.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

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
        // Two RecyclerView and two TextView parameters sit next to each other, so a swapped
        // argument in the bind call would still compile but bind the wrong widget; keep this order
        // identical to the one used in bind.
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.actionImage = actionImage;
        this.bottomLayout = bottomLayout;
        this.loadingAnimView = loadingAnimView;
        this.refreshLayout = refreshLayout;
        // recyclerView comes from R.id.recycler_view and thumbnailRecyclerView from
        // R.id.thumbnail_recycler_view, despite sharing a type.
        this.recyclerView = recyclerView;
        this.thumbnailRecyclerView = thumbnailRecyclerView;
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
        return rootView;
    }

    @NonNull
    public static FragmentTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and receives no parent-based
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so the attachment decision below is made in one place.
        View root = inflater.inflate(R.layout.fragment_template_detail_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateDetailListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it identifies the first view that was
        // not found.
        int id;
        // A break anywhere in this block skips the return and reaches the exception path.
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.action_image;
            ImageView actionImage = rootView.findViewById(id);
            if (actionImage == null) {
                break missingId;
            }

            // bind requires R.id.linear_layout to be present; a layout without it fails here even
            // though the remaining views exist.
            id = R.id.linear_layout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.loading_anim_view;
            TemplateLoadingAnimView loadingAnimView = rootView.findViewById(id);
            if (loadingAnimView == null) {
                break missingId;
            }

            // The refresh container must be a SmartRefreshLayout; findViewById casts to the
            // declared type, so a view of a different class under this id throws instead of
            // returning null.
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

            id = R.id.thumbnail_recycler_view;
            RecyclerView thumbnailRecyclerView = rootView.findViewById(id);
            if (thumbnailRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // R.id.text_view is required just like the stored views; its absence aborts bind.
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the root is cast to ConstraintLayout, so any other
            // root class throws a ClassCastException.
            return new FragmentTemplateDetailListBinding((ConstraintLayout) rootView, backgroundImage, actionImage, linearLayout, bottomLayout, loadingAnimView, refreshLayout, recyclerView, thumbnailRecyclerView, titleText, textView, viewPager);
        }
        // Converts the failing id to its package:type/entry name so the error points at the exact
        // layout entry, for example the view_pager entry when the pager is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
