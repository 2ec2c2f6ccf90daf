/*
 * Runs a staged permission flow for a FragmentActivity and reports one Boolean result through the
 * caller's block. checkAndRequestPermission checks three things in order: the grouped runtime
 * permissions, then the overlay and write-settings permissions, then whether the app must be the
 * default dialer. Missing items are requested through SimplePermissionManager, special-permission
 * dialogs, or a headless SpecialPermissionFragment that opens settings pages. After each request
 * the flow goes back to checkAllPermissionIsSuccess to check the real state again.
 * DeviceInfoHelper channel state decides whether a refusal ends the flow or leads to another
 * prompt.
 */
package com.eltaria.callmodule.ui.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.function.player.XPlayer
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.eltaria.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.eltaria.callmodule.ui.permission.fake.fragment.AiXuanSpecialPermissionDialog
import com.eltaria.callmodule.ui.permission.fake.fragment.BeiXiangSpecialPermissionDialog
import com.eltaria.callmodule.util.SystemUtil
import unnamed.AppConfigKeys
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.DeviceInfoHelper
import unnamed.PermissionStateChecker
import unnamed.ReportLogger
import unnamed.RomPermissionManager
import unnamed.trackEventWithOptionals

/**
 * OV权限实现类
 */
class OVPermissionImpl(val source: String = "") : ISettingPermission {
    /**
     * Each read builds a new list of three permission groups. The second group gets a fourth entry
     * only on API 26 (O) and above.
     */
    private val permissionList: ArrayList<List<String>>
        get() = arrayListOf(
            listOf("", ""),
            mutableListOf(
                "", "", ""
            ).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    add("")
                }
            },
            listOf("")
        )
    
    /**
     * Holds one tip per permission group. It is passed to SimplePermissionManager.show together
     * with permissionList.
     */
    private val permissionTipsList: ArrayList<String>
        get() = arrayListOf("", "", "")
    
    /**
     * Sent to ReportLogger on the paths where a refusal ends the flow with false.
     */
    private val deniedTips: String
        get() = ""
    
    /**
     * Holds the SpecialPermissionFragment most recently attached by showInstance or
     * requestSpecialAgain. The settings-page jumps use it as their host, and
     * removePermissionFragment detaches it.
     */
    private var permissionFragment: SpecialPermissionFragment? = null
    /**
     * These entries are compared against Build.MODEL to force the default-dialer step on older API
     * levels.
     */
    private val needSettingDefaultCallModels = arrayListOf(
        "",
        ""
    )

    /**
     * Checks the state again after a dialog or settings round. It goes to the dialer step only
     * when both special permissions and all runtime permissions are granted; otherwise it either
     * ends with false or prompts again.
     */
    private fun checkAllPermissionIsSuccess(activity: FragmentActivity, block: (isSuccess: Boolean) -> Unit) {
        if (isAllSpecialPermissionAllow(activity)) {
            if (checkIsAllNormalPermissionAllow(activity, permissionList)) {
                checkIsNeedSettingDefaultCall(activity, block)
            } else {
                // If SimplePermissionManager flags any one group as never-ask-again, the flow
                // stops with false and no dialog is shown.
                var isNeverAsk = false
                for (permissions in permissionList) {
                    if (SimplePermissionManager.checkIsNeverAskAgain(permissions)) {
                        isNeverAsk = true
                        break
                    }
                }
                if (isNeverAsk) {
                    block.invoke(false)
                    ReportLogger.report(deniedTips)
                    return
                }
                // The flow ends with false when the channel is not ready or is channel one. Only
                // channel one also reports deniedTips.
                val isBanChannel = !DeviceInfoHelper.isChannelReady() || DeviceInfoHelper.isChannelOne
                if (isBanChannel) {
                    if (DeviceInfoHelper.isChannelOne) {
                        ReportLogger.report(deniedTips)
                    }
                    block.invoke(false)
                    return
                }
                // Only the confirm button is wired here. Confirming asks for the runtime
                // permissions again; a grant goes straight to the dialer step because the special
                // permissions were already verified above.
                val dialog = PermissionDisagreeTipsDialog(activity)
                dialog.showAndGetBinding().tvConfirm.setOnClickListener {
                    dialog.dismiss()
                    val permissionManager = SimplePermissionManager()
                    permissionManager.setListener(object: SimplePermissionManager.PermissionListener {
                        override fun grated() {
                            checkIsNeedSettingDefaultCall(activity, block)
                        }
                        override fun denied(deniedList: List<String>?) {
                            handleDenied(activity, block)
                        }
                        override fun forceDenied() {
                            handleDenied(activity, block)
                        }
                    })
                    permissionManager.show(activity, permissionList, permissionTipsList, source)
                }
            }
        } else {
            // At least one special permission is missing. A channel that is not ready ends with
            // false; otherwise the user is asked whether to try again.
            val isBanChannel = !DeviceInfoHelper.isChannelReady()
            if (isBanChannel) {
                block.invoke(false)
                return
            }
            PermissionRequestAgainDialog.show(activity, false) { isAgree ->
                if (isAgree) {
                    requestSpecialAgain(activity, block)
                } else {
                    block.invoke(false)
                }
            }
        }
    }

    /**
     * Returns false at the first PERMISSION_DENIED in any group. An empty list, or empty groups,
     * gives true.
     */
    private fun checkIsAllNormalPermissionAllow(context: Activity, permissionList: ArrayList<List<String>>): Boolean {
        for (permissions in permissionList) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 检测是否需要设置默认拨号器
     */
    private fun checkIsNeedSettingDefaultCall(activity: FragmentActivity, block: (isSuccess: Boolean) -> Unit) {
        // Example: on API 30 with a model not in the list, the result is true right away; on API
        // 31, or for a listed model, the app must be the default dialer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !checkModelIsNeedDefaultCall()) {
            block.invoke(true)
        } else if (!SystemUtil.isDefaultDialer(activity)) {
            // The callback reacts only to REQUEST_CHANGE_DIALER. It detaches the fragment first,
            // then reads the dialer state again instead of trusting resultCode.
            permissionFragment = SpecialPermissionFragment.showInstance(activity.supportFragmentManager, true) { requestCode, resultCode, data ->
                if (requestCode == SpecialPermissionFragment.REQUEST_CHANGE_DIALER) {
                    removePermissionFragment(activity)
                    val isSuccess = SystemUtil.isDefaultDialer(activity)
                    if (!isSuccess) {
                        ReportLogger.report("")
                    }
                    block.invoke(isSuccess)
                }
            }
        } else {
            block.invoke(true)
        }
    }

    /**
     * A ready channel always gives false, so listed models force the dialer step only while the
     * channel is not ready.
     */
    private fun checkModelIsNeedDefaultCall(): Boolean {
        return if (DeviceInfoHelper.isChannelReady()) {
            false
        } else {
            needSettingDefaultCallModels.contains(Build.MODEL)
        }
    }

    /**
     * When the channel is ready, a runtime refusal still moves on to the special-permission
     * request, which later checks everything again.
     */
    private fun handleDenied(activity: FragmentActivity, block: (Boolean) -> Unit) {
        if (!DeviceInfoHelper.isChannelReady()) {
            block.invoke(false)
            ReportLogger.report(deniedTips)
        } else {
            requestSpecialPermission(activity, block)
        }
    }

    /**
     * Overlay is checked first; write-settings is queried only when overlay is granted.
     */
    private fun isAllSpecialPermissionAllow(activity: FragmentActivity): Boolean {
        return if (!PermissionStateChecker.hasOverlayPermission(activity)) {
            false
        } else {
            PermissionStateChecker.hasWriteSettingsPermission(activity)
        }
    }

    /**
     * Records the event, plays the guide audio (a separate clip for the brand BrandChecker picks),
     * then launches request code 1 from permissionFragment. Code 1 is one of the codes the result
     * handler in requestSpecialAgain reacts to.
     */
    private fun jumpToFlowWindowPage() {
        trackEventWithOptionals(
            "",
            "",
            "",
            source
        )
        if (BrandChecker.isSpecialBrand()) {
            XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_flow)
        }
        RomPermissionManager.getInstance().requestFromFragment(
            permissionFragment,
            1,
            1
        )
    }

    /**
     * Works the same way with request code 31, which the result handler in requestSpecialAgain
     * also reacts to.
     */
    private fun jumpToSystemSettingPage() {
        trackEventWithOptionals(
            "",
            "",
            "",
            source
        )
        XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_system_setting)
        RomPermissionManager.getInstance().requestFromFragment(
            permissionFragment,
            31,
            31
        )
    }

    /**
     * When permissionFragment is null the transaction is begun but never committed. Committing
     * with state loss allowed lets removal run even after the activity state is saved.
     */
    private fun removePermissionFragment(activity: FragmentActivity) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        if (permissionFragment != null) {
            fragmentTransaction.remove(permissionFragment!!)
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Used when one of the two special permissions is already granted; it sends the user to the
     * settings page for the missing one. Example: overlay granted but write-settings missing leads
     * to jumpToSystemSettingPage with code 31. If neither is granted, the full dialog flow is used
     * instead.
     */
    private fun requestSpecialAgain(activity: FragmentActivity, block: (isSuccess: Boolean) -> Unit) {
        val hasOverlayPermission = PermissionStateChecker.hasOverlayPermission(activity)
        if (hasOverlayPermission || PermissionStateChecker.hasWriteSettingsPermission(activity)) {
            val fragment = SpecialPermissionFragment()
            // Results other than 1 and 31 are ignored, so block is not invoked for them.
            fragment.setResult { requestCode: Int, resultCode: Int, data: Intent? ->
                when (requestCode) {
                    1, 31 -> {
                        checkAllPermissionIsSuccess(activity, block)
                    }
                }
            }
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(fragment, SpecialPermissionFragment::class.java.simpleName)
            // The commit happens at once so the fragment is attached before RomPermissionManager
            // launches from it.
            fragmentTransaction.commitNowAllowingStateLoss()
            permissionFragment = fragment
            if (!PermissionStateChecker.hasOverlayPermission(activity)) {
                jumpToFlowWindowPage()
            } else {
                if (!PermissionStateChecker.hasWriteSettingsPermission(activity)) {
                    jumpToSystemSettingPage()
                }
            }
        } else {
            requestSpecialPermission(activity, block)
        }
    }

    /**
     * Returns to the full check at once when both special permissions are already granted.
     */
    private fun requestSpecialPermission(activity: FragmentActivity, block: (isSuccess: Boolean) -> Unit) {
        if (isAllSpecialPermissionAllow(activity)) {
            checkAllPermissionIsSuccess(activity, block)
            return
        }
        // Branded dialogs are chosen by the current config key, and only while the channel is not
        // ready. Both callbacks run the full check again, so the real permission state decides the
        // result, not the button the user pressed.
        if (AppConfigKeys.KEY_AI_XUAN == AppConfigKeys.currentKey() && !DeviceInfoHelper.isChannelReady()) {
            AiXuanSpecialPermissionDialog.show(activity.supportFragmentManager,
                    object : OVSpecialPermissionDialog.PermissionSettingCallback {
                        override fun onAllGrated() {
                            checkAllPermissionIsSuccess(activity, block)
                        }

                        override fun onDenied() {
                            checkAllPermissionIsSuccess(activity, block)
                        }
                    })
        } else if (AppConfigKeys.KEY_BEI_XIANG == AppConfigKeys.currentKey() && !DeviceInfoHelper.isChannelReady()) {
            BeiXiangSpecialPermissionDialog.show(activity.supportFragmentManager,
                    object : OVSpecialPermissionDialog.PermissionSettingCallback {
                        override fun onAllGrated() {
                            checkAllPermissionIsSuccess(activity, block)
                        }

                        override fun onDenied() {
                            checkAllPermissionIsSuccess(activity, block)
                        }
                    })
        } else {
            // 其他情况显示默认弹窗
            OVSpecialPermissionDialog.show(activity.supportFragmentManager, source,
                    object : OVSpecialPermissionDialog.PermissionSettingCallback {
                        override fun onAllGrated() {
                            checkAllPermissionIsSuccess(activity, block)
                        }
                        
                        override fun onDenied() {
                            checkAllPermissionIsSuccess(activity, block)
                        }
                    })
        }
    }

    /**
     * Public entry point with three cases: everything granted goes to the dialer step; runtime
     * granted but special missing goes to the special request; otherwise runtime permissions are
     * requested first.
     */
    override fun checkAndRequestPermission(activity: FragmentActivity, block: (isSuccess: Boolean) -> Unit) {
        // The getters build new lists on each read, so local copies keep the check and the show
        // call working on the same instances.
        val permissionList = this.permissionList
        val permissionTipsList = this.permissionTipsList
        if (checkIsAllNormalPermissionAllow(activity, permissionList) && isAllSpecialPermissionAllow(activity)) {
            checkIsNeedSettingDefaultCall(activity, block)
            return
        }
        if (checkIsAllNormalPermissionAllow(activity, permissionList)) {
            requestSpecialPermission(activity, block)
            return
        }
        val permissionManager = SimplePermissionManager()
        permissionManager.setListener(object: SimplePermissionManager.PermissionListener {
            // After a grant, the special permissions are checked before deciding between the
            // dialer step and the special request.
            override fun grated() {
                if (isAllSpecialPermissionAllow(activity)) {
                    checkIsNeedSettingDefaultCall(activity, block)
                } else {
                    requestSpecialPermission(activity, block)
                }
            }
            override fun denied(deniedList: List<String>?) {
                handleDenied(activity, block)
            }
            override fun forceDenied() {
                handleDenied(activity, block)
            }
        })
        permissionManager.show(activity, permissionList, permissionTipsList, source)
    }
}
