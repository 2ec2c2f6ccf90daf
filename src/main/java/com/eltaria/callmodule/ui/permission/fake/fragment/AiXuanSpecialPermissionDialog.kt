package com.eltaria.callmodule.ui.permission.fake.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import callshow.common.base.BaseFragmentDialog
import callshow.common.function.player.XPlayer
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogAixuanSpecialPermissionBinding
import com.eltaria.callmodule.ui.permission.OVSpecialPermissionDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.PermissionStateChecker
import unnamed.RomGuideToast
import unnamed.RomPermissionManager
import unnamed.StringDecoder

/**
 * 特殊权限引导的弹窗。
 */
class AiXuanSpecialPermissionDialog : BaseFragmentDialog<DialogAixuanSpecialPermissionBinding>() {

    var callback: OVSpecialPermissionDialog.PermissionSettingCallback? = null

    /**
     * 跳转系统设置页面。
     */
    private fun jumpToSystemSettingPage() {
        // 播放权限引导
        XPlayer.playRawResource(
            ApplicationHolder.application,
            R.raw.guide_permission_system_setting
        )
        RomPermissionManager.getInstance().requestFromFragment(
            this,
            31,
            31
        )
    }

    /**
     * 跳转悬浮窗权限页面。
     */
    private fun jumpToFlowWindowPage() {
        // 播放权限引导
        if (BrandChecker.isSpecialBrand()) {
            XPlayer.playRawResource(
                ApplicationHolder.application,
                R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.playRawResource(
                ApplicationHolder.application,
                R.raw.guide_permission_flow
            )
        }
        RomPermissionManager.getInstance().requestFromFragment(
            this,
            1,
            1
        )
    }

    override fun getBinding(
        inflate: LayoutInflater,
        container: ViewGroup?
    ): DialogAixuanSpecialPermissionBinding {
        return DialogAixuanSpecialPermissionBinding.inflate(inflate)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.btnSystemSetting.setOnClickListener { view ->
            jumpToSystemSettingPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.btnFlowWindow.setOnClickListener { view ->
            jumpToFlowWindowPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        changeUiState()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 改变 UI 状态。
     */
    private fun changeUiState() {
        if (PermissionStateChecker.hasSystemSettingPermission(requireContext())) {
            binding.btnSystemSetting.onState()
        } else {
            binding.btnSystemSetting.offState()
        }
        if (PermissionStateChecker.hasFlowWindowPermission(requireContext())) {
            binding.btnFlowWindow.onState()
        } else {
            binding.btnFlowWindow.offState()
        }
    }

    private fun TextView.onState() {
        isEnabled = false
        background = null
        setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    private fun TextView.offState() {
        isEnabled = true
        setBackgroundResource(R.drawable.bg_aixuan_permission_btn)
        setTextColor(Color.WHITE)
    }

    /**
     * 检查权限状态，如果已授权，则回调接口，并关闭弹窗。
     */
    private fun checkPermission() {
        if (PermissionStateChecker.hasFlowWindowPermission(requireContext()) && PermissionStateChecker.hasSystemSettingPermission(requireContext())
        ) {
            callback?.onAllGrated()
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 悬浮窗权限
            1 -> {
                // 停止引导提示
                RomGuideToast.stop()
                changeUiState()
                checkPermission()
            }

            // 系统设置权限
            31 -> {
                // 停止引导提示
                RomGuideToast.stop()
                changeUiState()
                checkPermission()
            }
        }
    }

    companion object {

        /**
         * 展示弹窗。
         */
        fun show(
            fragmentManager: FragmentManager,
            callback: OVSpecialPermissionDialog.PermissionSettingCallback
        ): AiXuanSpecialPermissionDialog {
            return AiXuanSpecialPermissionDialog().also {
                it.callback = callback
            }.also {
                val transaction = fragmentManager.beginTransaction()
                transaction.add(it, StringDecoder.decode(""))
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
