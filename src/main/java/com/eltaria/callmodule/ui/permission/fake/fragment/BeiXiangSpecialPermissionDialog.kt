package com.eltaria.callmodule.ui.permission.fake.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogBeixiangSpecialPermissionBinding
import com.eltaria.callmodule.ui.permission.OVSpecialPermissionDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.PermissionStateChecker
import unnamed.StringDecoder

/**
 * 特殊权限引导的弹窗。
 */
class BeiXiangSpecialPermissionDialog : BaseFakeSpecialPermissionDialog<DialogBeixiangSpecialPermissionBinding>() {

    private fun TextView.onState() {
        isEnabled = false
        background = null
        setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    private fun TextView.offState() {
        isEnabled = true
        setBackgroundResource(R.drawable.shape_corn2_010101)
        setTextColor(Color.WHITE)
    }

    override fun getBinding(
        inflate: LayoutInflater,
        container: ViewGroup?
    ): DialogBeixiangSpecialPermissionBinding {
        val view = inflate.inflate(R.layout.dialog_beixiang_special_permission, null, false)
        var missingId = R.id.iv_close
        val ivClose = view.findViewById<ImageView>(missingId)
        if (ivClose != null) {
            missingId = R.id.ll_flow_permission
            val llFlowPermission = view.findViewById<LinearLayout>(missingId)
            if (llFlowPermission != null) {
                missingId = R.id.ll_system_permission
                val llSystemPermission = view.findViewById<LinearLayout>(missingId)
                if (llSystemPermission != null) {
                    missingId = R.id.tv_open_flow_permission
                    val tvOpenFlowPermission = view.findViewById<TextView>(missingId)
                    if (tvOpenFlowPermission != null) {
                        missingId = R.id.tv_open_system_permission
                        val tvOpenSystemPermission = view.findViewById<TextView>(missingId)
                        if (tvOpenSystemPermission != null) {
                            missingId = R.id.tv_tip
                            val tvTip = view.findViewById<TextView>(missingId)
                            if (tvTip != null) {
                                missingId = R.id.tv_title
                                val tvTitle = view.findViewById<TextView>(missingId)
                                if (tvTitle != null) {
                                    return DialogBeixiangSpecialPermissionBinding(
                                        view as ConstraintLayout,
                                        ivClose,
                                        llFlowPermission,
                                        llSystemPermission,
                                        tvOpenFlowPermission,
                                        tvOpenSystemPermission,
                                        tvTip,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // 缺少必需的控件时抛出异常
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener { view ->
            callback?.onDenied()
            dismiss()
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
        changeUiState()
    }

    override fun getPadding(): Rect {
        val marginH = resources.getDimensionPixelOffset(R.dimen.base_dp_34)
        return Rect(marginH, 0, marginH, 0)
    }

    override fun initData() {
    }

    /**
     * 改变 UI 状态。
     */
    override fun changeUiState() {
        if (PermissionStateChecker.hasSystemSettingPermission(requireContext())) {
            binding.tvOpenSystemPermission.onState()
        } else {
            binding.tvOpenSystemPermission.offState()
        }
        if (PermissionStateChecker.hasFlowWindowPermission(requireContext())) {
            binding.tvOpenFlowPermission.onState()
        } else {
            binding.tvOpenFlowPermission.offState()
        }
    }

    companion object {

        /**
         * 展示弹窗。
         */
        fun show(
            fragmentManager: FragmentManager,
            callback: OVSpecialPermissionDialog.PermissionSettingCallback
        ): BeiXiangSpecialPermissionDialog {
            return BeiXiangSpecialPermissionDialog().also {
                it.callback = callback
            }.also {
                val transaction = fragmentManager.beginTransaction()
                transaction.add(it, StringDecoder.decode(""))
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
