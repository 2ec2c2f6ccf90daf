/*
 * Shows a centered, dialog-style screen with two permission rows, system settings and floating
 * window. Each row displays either a tappable text prompt or an image marking the permission as
 * granted. initView fills the subtitle with the app name, wires the close and prompt taps, and
 * calls changeUiState to choose text or image per row from PermissionStateChecker. initData can
 * hide the floating-window row based on the ROM brand and a query result. getBinding supplies all
 * the views the other methods use, and closing returns RESULT_OK to the fragment that launched the
 * screen through newInstance.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import callshow.common.util.videoringtone.VideoRingtoneSupportCallback

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogWeilanSpecialPermissionBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

import unnamed.BrandChecker
import unnamed.CommonUtils
import unnamed.ContentQueryHelper
import unnamed.PermissionStateChecker
import unnamed.RomVersionChecker
import unnamed.StringDecoder

class WeiLanPermissionListActivity :
    BaseFakePermissionListActivity<DialogWeilanSpecialPermissionBinding>() {

    companion object {
        /**
         * Starts this screen for a result from the fragment. With a null fragment nothing is
         * started, and the outcome is delivered to that fragment under requestCode.
         */
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.startActivityForResult(
                Intent(
                    fragment.requireContext(), WeiLanPermissionListActivity::class.java
                ), requestCode
            )
        }
    }


    /**
     * For each permission exactly one view of the pair is shown: the text prompt while the
     * permission is missing, or the image once it is granted. For example, system granted and
     * floating window missing shows ivSystemPermission and tvFlowPermission. Each call re-queries
     * both checks, so running it again refreshes both rows.
     */
    override fun changeUiState() {
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            CommonUtils.setGone(binding.tvSystemPermission)
            CommonUtils.setVisible(binding.ivSystemPermission)
        } else {
            CommonUtils.setVisible(binding.tvSystemPermission)
            CommonUtils.setGone(binding.ivSystemPermission)
        }

        if (PermissionStateChecker.isFlowPermissionGranted(this)) {
            CommonUtils.setGone(binding.tvFlowPermission)
            CommonUtils.setVisible(binding.ivFlowPermission)
        } else {
            CommonUtils.setVisible(binding.tvFlowPermission)
            CommonUtils.setGone(binding.ivFlowPermission)
        }
    }

    /**
     * Horizontal inset of base_dp_40 on the left and right, with zero on the top and bottom.
     */
    override fun getPadding(): Rect {
        return Rect(
            resources.getDimensionPixelOffset(R.dimen.base_dp_40), 0,
            resources.getDimensionPixelOffset(R.dimen.base_dp_40), 0
        )
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getBinding(inflater: LayoutInflater): DialogWeilanSpecialPermissionBinding {
        // Inflated with no parent and attachToRoot false, then every child the binding needs is
        // looked up by id.
        val root = inflater.inflate(R.layout.dialog_weilan_special_permission, null, false).let {
            val iViewClose = it.findViewById<ImageView>(R.id.iv_close)
            val ivFlowPermission = it.findViewById<ImageView>(R.id.iv_flow_permission)
            val ivSystemPermission = it.findViewById<ImageView>(R.id.iv_system_permission)
            val llFlowPermission = it.findViewById<LinearLayout>(R.id.ll_flow_permission)
            val llSystemPermission = it.findViewById<LinearLayout>(R.id.ll_system_permission)
            val tvFlowPermission = it.findViewById<TextView>(R.id.tv_flow_permission)
            val tvSubTitle = it.findViewById<TextView>(R.id.tv_sub_title)
            val tvSystemPermission = it.findViewById<TextView>(R.id.tv_system_permission)
            val tvTitle = it.findViewById<TextView>(R.id.tv_title)

            // Nine nested checks run in a fixed order. The first missing view throws a
            // NullPointerException whose message ends with that view's resource name. A root that
            // is not a ConstraintLayout fails the cast instead.
            if (iViewClose != null) {
                if (ivFlowPermission != null) {
                    if (ivSystemPermission != null) {
                        if (llFlowPermission != null) {
                            if (llSystemPermission != null) {
                                if (tvFlowPermission != null) {
                                    if (tvSubTitle != null) {
                                        if (tvSystemPermission != null) {
                                            if (tvTitle != null) {
                                                DialogWeilanSpecialPermissionBinding(
                                                    it as ConstraintLayout, iViewClose, ivFlowPermission,
                                                    ivSystemPermission, llFlowPermission, llSystemPermission,
                                                    tvFlowPermission, tvSubTitle, tvSystemPermission, tvTitle
                                                )
                                            } else {
                                                throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_title)))
                                            }
                                        } else {
                                            throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_system_permission)))
                                        }
                                    } else {
                                        throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_sub_title)))
                                    }
                                } else {
                                    throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_flow_permission)))
                                }
                            } else {
                                throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.ll_system_permission)))
                            }
                        } else {
                            throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.ll_flow_permission)))
                        }
                    } else {
                        throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.iv_system_permission)))
                    }
                } else {
                    throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.iv_flow_permission)))
                }
            } else {
                throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.iv_close)))
            }
        }
        return root
    }

    override fun initData() {
        // Xiaomi relies on a content query and Huawei or the primary brand on a ROM version check.
        // All other ROMs get false, which leaves the floating-window row visible.
        val showOppoPermission: Boolean = if (RomUtils.isXiaomi()) {
            // Defaults to false and is read as soon as queryFirstString returns, so the row is
            // hidden only if the callback set it before that point.
            val value = Ref.BooleanRef()
            ContentQueryHelper.queryFirstString(this, VideoRingtoneSupportCallback(value))
            value.element
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            // A version check that throws counts as false rather than aborting initData.
            try {
                RomVersionChecker.isRomVersionAtLeast()
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
        // Only the floating-window row can be hidden here. The system-settings row is kept on
        // every path.
        if (showOppoPermission) {
            CommonUtils.setGone(binding.llFlowPermission)
        }
    }

    override fun initView() {
        // The subtitle joins a decoded prefix, the app's display name and a decoded suffix, in
        // that order.
        binding.tvSubTitle.text = StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode("")
        // Close reports RESULT_OK regardless of grant state and finishes. Each click is then
        // passed to the analytics tracker.
        binding.ivClose.setOnClickListener { view ->
            setResult(Activity.RESULT_OK)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Only the text prompts get listeners. The granted-state images have none, so tapping a
        // granted row does not open settings.
        binding.tvSystemPermission.setOnClickListener { view ->
            jumpToSystemSettingPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvFlowPermission.setOnClickListener { view ->
            jumpToFlowWindowPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Runs last, so visibility matches the grant states once the subtitle and listeners are in
        // place.
        changeUiState()
    }
}
