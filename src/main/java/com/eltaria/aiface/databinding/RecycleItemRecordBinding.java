/*
 * Binds the recycle_item_record layout, a ConstraintLayout root with a card, a cover image and
 * four text views. inflate builds the item view and bind looks up the six children in order,
 * card_view first. The first missing child ends the lookup with a NullPointerException naming its
 * id. The four TextView fields share one type, so their ids, not their types, decide which one is
 * which.
 */
package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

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
        // Arguments follow the lookup order in bind, which differs from the field order; because
        // four TextView parameters sit side by side, a swap would compile but mix up title, time,
        // duration and name.
        this.rootView = rootView;
        this.coverImage = coverImage;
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
        return rootView;
    }

    @NonNull
    public static RecycleItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false sizes layout params for the parent without adding
        // the view.
        View root = inflater.inflate(R.layout.recycle_item_record, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleItemRecordBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception names the first view not found.
        int id;
        missingId: {
            // card_view must exist; bind fails here if the layout lacks it, before any other child
            // is checked.
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.duration_text;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            // Reached only when all six views were found; a root of another class fails the
            // ConstraintLayout cast.
            return new RecycleItemRecordBinding((ConstraintLayout) rootView, cardView, coverImage, titleText,
                    timeText, durationText, nameText);
        }
        // The resource name in package:type/entry form follows the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
