/*
 * Gives permission-guide fragments shared actions: closing the host with success, and opening the
 * overlay or system-setting page with an audio guide. Requests go through the host activity with
 * codes 1 and 31, the same codes BaseFakePermissionListActivity.onActivityResult handles.
 * Subclasses supply changeUiState to refresh their own rows.
 */
package com.eltaria.callmodule.ui.permission.fake.activity

import androidx.viewbinding.ViewBinding
import callshow.common.function.player.XPlayer
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import unnamed.ApplicationHolder
import unnamed.RomPermissionManager

abstract class BaseFakePermissionFragment<VB : ViewBinding> : AbstractFragment<VB>() {

    fun closeAndResultOk() {
        val activity = activity
        // Does nothing under any other host, including a null activity once the fragment is
        // detached.
        if (activity is CommonFakePermissionListActivity) {
            activity.closeResultOk()
        }
    }

    abstract fun changeUiState()

    /**
     * 去开启悬浮框权限
     */
    fun jumpToFlowWindowPage() {
        if (RomUtils.isOppo()) {
            XPlayer.playRawResource(
                ApplicationHolder.application,
                R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_flow)
        }
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while it is.
        RomPermissionManager.getInstance().requestFromActivity(
            requireActivity(),
            1,
            1
        )
    }

    /**
     * 系统设置来电秀权限
     */
    fun jumpToSystemSettingPage() {
        XPlayer.playRawResource(
            ApplicationHolder.application,
            R.raw.guide_permission_system_setting
        )
        RomPermissionManager.getInstance().requestFromActivity(
            requireActivity(),
            31,
            31
        )
    }
}
