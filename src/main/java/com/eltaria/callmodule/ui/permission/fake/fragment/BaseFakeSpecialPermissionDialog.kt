package com.eltaria.callmodule.ui.permission.fake.fragment

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import callshow.common.base.BaseFragmentDialog
import callshow.common.function.player.XPlayer
import com.eltaria.callmodule.R
import com.eltaria.callmodule.ui.permission.OVSpecialPermissionDialog
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.PermissionStateChecker
import unnamed.RomGuideToast
import unnamed.RomPermissionManager

/**
 * 伪装的特殊权限设置引导弹窗的基类。
 */
abstract class BaseFakeSpecialPermissionDialog<VB : ViewBinding> :
    BaseFragmentDialog<VB>() {

    var callback: OVSpecialPermissionDialog.PermissionSettingCallback? = null

    /**
     * 改变 UI 的状态。
     */
    abstract fun changeUiState()

    /**
     * 跳转系统设置页面。
     */
    fun jumpToSystemSettingPage() {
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
    fun jumpToFlowWindowPage() {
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

    /**
     * 检查权限状态，如果已授权，则回调接口，并关闭弹窗。
     */
    fun checkPermission() {
        if (PermissionStateChecker.hasFlowWindowPermission(requireContext()) && PermissionStateChecker.hasSystemSettingPermission(requireContext())
        ) {
            callback?.onAllGrated()
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 悬浮窗权限
            1 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // 停止引导提示
                RomGuideToast.stop()
                changeUiState()
                checkPermission()
            }

            // 系统设置权限
            31 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // 停止引导提示
                RomGuideToast.stop()
                changeUiState()
                checkPermission()
            }
        }
    }
}
