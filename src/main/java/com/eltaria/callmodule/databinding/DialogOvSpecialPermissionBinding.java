/*
 * Holds the views of a special permission dialog. The fields form two parallel sets, flow and
 * system setting, each with an icon, a jump icon, a success icon, a label and a Layer, plus a lock
 * icon, a close icon and a tips text. Everything comes through the public constructor, with no
 * lookup or inflation here, and getRoot returns the ConstraintLayout root.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogOvSpecialPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFlow;

    @NonNull
    public final ImageView ivFlowJump;

    @NonNull
    public final ImageView ivFlowSuccess;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivSystemSetting;

    @NonNull
    public final ImageView ivSystemSettingJump;

    @NonNull
    public final ImageView ivSystemSettingSuccess;

    /**
     * Each Layer is a ConstraintLayout helper that applies rotation, scale, translation and
     * background to the views it references as one unit. Which views those are is not chosen in
     * this class.
     */
    @NonNull
    public final Layer layerFlow;

    @NonNull
    public final Layer layerSystemSetting;

    @NonNull
    public final TextView tvFlow;

    @NonNull
    public final TextView tvSystemSetting;

    @NonNull
    public final TextView tvTips;

    /**
     * All fourteen parameters are assigned by position, and eight of them are ImageViews. Swapping
     * two ImageView arguments therefore compiles and silently wires the wrong icons.
     */
    public DialogOvSpecialPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivFlow, @NonNull ImageView ivFlowJump,
            @NonNull ImageView ivFlowSuccess, @NonNull ImageView ivLock,
            @NonNull ImageView ivSystemSetting, @NonNull ImageView ivSystemSettingJump,
            @NonNull ImageView ivSystemSettingSuccess, @NonNull Layer layerFlow,
            @NonNull Layer layerSystemSetting, @NonNull TextView tvFlow,
            @NonNull TextView tvSystemSetting, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFlow = ivFlow;
        this.ivFlowJump = ivFlowJump;
        this.ivFlowSuccess = ivFlowSuccess;
        this.ivLock = ivLock;
        this.ivSystemSetting = ivSystemSetting;
        this.ivSystemSettingJump = ivSystemSettingJump;
        this.ivSystemSettingSuccess = ivSystemSettingSuccess;
        this.layerFlow = layerFlow;
        this.layerSystemSetting = layerSystemSetting;
        this.tvFlow = tvFlow;
        this.tvSystemSetting = tvSystemSetting;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
