package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 录制记录列表项布局绑定类
 * 功能：负责录制记录列表项的布局绑定和视图管理
 */
public final class RecycleItemRecordBinding implements ViewBinding {
    /**
     * 根布局容器
     * 功能：作为整个布局的根容器
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 封面图片
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * 名称文本
     */
    @NonNull
    public final TextView nameText;

    /**
     * 时长文本
     */
    @NonNull
    public final TextView durationText;

    /**
     * 标题文本
     */
    @NonNull
    public final TextView titleText;

    /**
     * 时间文本
     */
    @NonNull
    public final TextView timeText;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param cardView 卡片视图（不保存）
     * @param coverImage 封面图片
     * @param titleText 标题文本
     * @param timeText 时间文本
     * @param durationText 时长文本
     * @param nameText 名称文本
     */
    public RecycleItemRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull ImageView coverImage,
            @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView durationText,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        // cardView, the second argument, has no field, so the card is not reachable through this
        // binding.
        this.coverImage = coverImage;
        // The four TextView arguments arrive as title, time, duration, name, an order unlike the
        // field declarations; the compiler cannot catch a swap among them.
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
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
        // getRoot returns the ConstraintLayout root as View.
        return rootView;
    }
}
