/*
 * Shows a centered, dialog-style screen that lists two permissions, a system-settings one and a
 * floating-window one, each with a button that sends the user to the matching settings page.
 * initView wires the close and button taps, then calls changeUiState, which styles each button
 * from the current grant state read through PermissionStateChecker. initData may hide the
 * floating-window row entirely, depending on the ROM brand and a query result. The binding built
 * in getBinding holds every view the other methods touch. The close button ends the screen with
 * RESULT_OK for the launching fragment.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import callshow.common.util.videoringtone.VideoRingtoneSupportCallback

import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogSijiSpecialPermissionBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

import unnamed.BrandChecker
import unnamed.CommonUtils
import unnamed.ContentQueryHelper
import unnamed.PermissionStateChecker
import unnamed.RomVersionChecker
import unnamed.StringDecoder

class SiJiPermissionListActivity : BaseFakePermissionListActivity<DialogSijiSpecialPermissionBinding>() {

    companion object {
        /**
         * Starts this screen for a result from the given fragment. A null fragment makes the call
         * do nothing, and the result arrives in that fragment under requestCode.
         */
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.startActivityForResult(
                Intent(
                    fragment.requireContext(), SiJiPermissionListActivity::class.java
                ), requestCode
            )
        }
    }

    /**
     * Styles a permission button as actionable while the permission is still missing: enabled,
     * with the filled rounded background and white text.
     */
    private fun offState(view: TextView) {
        view.isEnabled = true
        view.setBackgroundResource(R.drawable.shape_corn25_008cff)
        view.setTextColor(Color.WHITE)
    }

    /**
     * Styles a permission button as done: it is disabled so taps are ignored, its background is
     * removed and its text is tinted with a decoded colour string.
     */
    private fun onState(view: TextView) {
        view.isEnabled = false
        view.background = null
        view.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    /**
     * Both grant checks are re-read on every call and each button is restyled on its own, so a
     * later call reflects whatever has changed since. For example, system granted but floating
     * window missing gives a disabled system button and an enabled flow button.
     */
    override fun changeUiState() {
        if (PermissionStateChecker.isSystemPermissionGranted(this)) {
            onState(binding.tvOpenSystemPermission)
        } else {
            offState(binding.tvOpenSystemPermission)
        }


        if (PermissionStateChecker.isFlowPermissionGranted(this)) {
            onState(binding.tvOpenFlowPermission)
        } else {
            offState(binding.tvOpenFlowPermission)
        }
    }

    /**
     * Horizontal inset of base_dp_34 on the left and right, with none on the top or bottom.
     */
    override fun getPadding(): Rect {
        return Rect(resources.getDimensionPixelOffset(R.dimen.base_dp_34), 0, resources.getDimensionPixelOffset(R.dimen.base_dp_34), 0)
    }

    override fun initData() {
        // Decides whether to hide the floating-window row. Xiaomi uses a content query, Huawei or
        // the primary brand uses a ROM version check, and every other ROM gets false, so the row
        // stays.
        val showOppoPermission: Boolean = if (RomUtils.isXiaomi()) {
            // Starts as false. The callback may set it, but it is read right after
            // queryFirstString returns, so only a value stored before that return counts.
            val value = Ref.BooleanRef()
            ContentQueryHelper.queryFirstString(this, VideoRingtoneSupportCallback(value))
            value.element
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            // Any exception from the version check is treated as false, which keeps the row
            // visible instead of aborting initData.
            try {
                RomVersionChecker.isRomVersionAtLeast()
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
        if (showOppoPermission) {
            CommonUtils.setGone(binding.llFlowPermission)
        }
    }

    override fun initView() {
        // Closing always reports RESULT_OK, whatever the grant states are, and then finishes. The
        // click is passed to analytics after the action.
        binding.ivClose.setOnClickListener { view ->
            setResult(Activity.RESULT_OK)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.tvOpenSystemPermission.setOnClickListener { view ->
            jumpToSystemSettingPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }



        binding.tvOpenFlowPermission.setOnClickListener { view ->
            jumpToFlowWindowPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Runs once here, after the listeners are set, so the buttons start out matching the
        // current grant states.
        changeUiState()
    }

    override fun getBinding(inflater: LayoutInflater): DialogSijiSpecialPermissionBinding {
        // Inflated without a parent and with attachToRoot false. Each child the binding needs is
        // then looked up by id.
        val root = inflater.inflate(R.layout.dialog_siji_special_permission, null, false).let {
            val ivClose = it.findViewById<ImageView>(R.id.iv_close)
            val llFlowPermission = it.findViewById<LinearLayout>(R.id.ll_flow_permission)
            val llSystemPermission = it.findViewById<LinearLayout>(R.id.ll_system_permission)
            val tvOpenFlowPermission = it.findViewById<TextView>(R.id.tv_open_flow_permission)
            val tvOpenSystemPermission = it.findViewById<TextView>(R.id.tv_open_system_permission)
            val tvTip = it.findViewById<TextView>(R.id.tv_tip)
            val textView = it.findViewById<TextView>(R.id.tv_title)

            // The checks run in a fixed order, and the first missing view throws a
            // NullPointerException whose message ends with that view's resource name. The root
            // must also be a ConstraintLayout, or the cast fails.
            if (ivClose != null) {
                if (llFlowPermission != null) {
                    if (llSystemPermission != null) {
                        if (tvOpenFlowPermission != null) {
                            if (tvOpenSystemPermission != null) {
                                if (tvTip != null) {
                                    if (textView != null) {
                                        DialogSijiSpecialPermissionBinding(
                                            it as ConstraintLayout, ivClose, llFlowPermission, llSystemPermission,
                                            tvOpenFlowPermission, tvOpenSystemPermission, tvTip, textView
                                        )
                                    } else {
                                        throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_title)))
                                    }
                                } else {
                                    throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_tip)))
                                }
                            } else {
                                throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_open_system_permission)))
                            }
                        } else {
                            throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.tv_open_flow_permission)))
                        }
                    } else {
                        throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.ll_system_permission)))
                    }
                } else {
                    throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.ll_flow_permission)))
                }
            } else {
                throw NullPointerException(StringDecoder.decode("").plus(it.resources.getResourceName(R.id.iv_close)))
            }
        }
        return root
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
