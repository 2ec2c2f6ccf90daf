/*
 * Drives a runtime and special-permission request flow for a FragmentActivity and reports the
 * outcome through a Boolean callback. checkAndRequestPermission is the entry point. Normal
 * permissions go through SimplePermissionManager, and special ones through a headless
 * SpecialPermissionFragment that launches the system pages. Each result returned to that fragment
 * goes back into checkAllPermissionIsSuccess, so the checks run again until they pass or a path
 * gives up. The permission groups, the tips and the special-permission checks all depend on the
 * same ROM test and on the DeviceInfoHelper channel flags, so these must agree between calls.
 */
package com.eltaria.callmodule.ui.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.function.player.XPlayer
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.eltaria.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.eltaria.callmodule.ui.permission.fake.activity.CommonFakePermissionListActivity
import unnamed.ApplicationHolder
import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.DeviceInfoHelper
import unnamed.PermissionStateChecker
import unnamed.ReportLogger
import unnamed.RomGuideToast
import unnamed.RomPermissionManager
import unnamed.RomVersionChecker
import unnamed.StringDecoder
import unnamed.trackEventWithOptionals

/**
 * source is passed unchanged to every trackEventWithOptionals call and to
 * SimplePermissionManager.show, so events and prompts can be told apart by caller.
 */
class HuaweiPermissionImpl(val source: String = "") : ISettingPermission {

    //是否是第一次点击
    private var isFirst = true
    /**
     * Set in requestSpecialPermission once the fragment has been committed; the jump methods pass
     * it to RomPermissionManager, so they must run after that assignment.
     */
    private var permissionFragment: SpecialPermissionFragment? = null

    /**
     * 检查所有权限
     */
    private fun checkAllPermissionIsSuccess(context: FragmentActivity, result: (Boolean) -> Unit) {
        // Runs again after each special-permission round: the special checks come first, then the
        // normal groups, and the fallbacks depend on never-ask-again state and the channel flags.
        if (isAllSpecialPermissionAllow(context)) {
            //特殊权限都开了
            if (checkIsAllNormalPermissionAllow(context, getPermissionList(context))) {
                result.invoke(true)
            } else {
                // A single permission marked never-ask-again is enough to stop here, because
                // asking again could not show a system prompt.
                var isPermisionForceDenied = false
                for (it in getPermissionList(context)) {
                    if (SimplePermissionManager.checkIsNeverAskAgain(it)) {
                        isPermisionForceDenied = true
                        break
                    }
                }
                if (isPermisionForceDenied) {
                    result.invoke(false)
                    ReportLogger.report(getDeniedTips(context))
                } else {
                    // When the channel is not ready, or isChannelOne is set, the flow ends with
                    // false without the explanatory dialog; only isChannelOne also reports the
                    // denied tips.
                    if (!DeviceInfoHelper.isChannelReady() || DeviceInfoHelper.isChannelOne) {
                        if (DeviceInfoHelper.isChannelOne) {
                            ReportLogger.report(getDeniedTips(context))
                        }
                        result.invoke(false)
                        return
                    }
                    // The second normal-permission request is made only after the user confirms
                    // the dialog; if the dialog is dismissed another way, result is not called
                    // from this branch.
                    val dialog = PermissionDisagreeTipsDialog(context)
                    dialog.showAndGetBinding().tvConfirm
                        .setOnClickListener {
                            dialog.dismiss()
                            val permissionRequest = SimplePermissionManager()
                            permissionRequest.setListener(object : SimplePermissionManager.PermissionListener {
                                override fun denied(deniedList: List<String>?) {
                                    result.invoke(false)
                                }

                                override fun forceDenied() {
                                    result.invoke(false)
                                }

                                override fun grated() {
                                    result.invoke(true)
                                }
                            })
                            permissionRequest.show(
                                context, getPermissionList(context), getPermissionTipsList(context), source
                            )
                        }
                }
            }
        } else {
            //特殊权限没开

            if (DeviceInfoHelper.isChannelReady()) {
                // isFirst is set to false and never reset, so the PermissionRequestAgainDialog is
                // shown at most once per instance; later calls in this state return false at once.
                if (!isFirst) {
                    result.invoke(false)
                    return
                }
                isFirst = false
                PermissionRequestAgainDialog.show(context, false) { isOpen ->
                    if (isOpen) {
                        requestSpecialPermission(context, result)
                    } else {
                        result.invoke(false)
                    }
                }
            } else {
                result.invoke(false)
            }
        }
    }

    /**
     * Flattens the groups and returns false at the first denied permission; an empty list, or only
     * empty groups, counts as all granted.
     */
    private fun checkIsAllNormalPermissionAllow(context: Activity, permissionList: ArrayList<List<String>>): Boolean {
        permissionList.forEach {
            it.forEach { str ->
                if (ContextCompat.checkSelfPermission(context, str) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }

    private fun getDeniedTips(context: Context): String {
        // tips is the same ROM test used elsewhere in the class: the result of the content query
        // on one ROM, a version check on the others listed, and false otherwise.
        val tips =
            if (RomUtils.isXiaomi()) {
                var isSupport = false
                // isSupport is read straight after the call, so only a callback that runs during
                // queryFirstString changes the value returned.
                ContentQueryHelper.queryFirstString(context) { it, _ -> isSupport = it }
                isSupport
            } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                // Any exception from the version check counts as not supported and is not passed
                // on.
                try {
                    RomVersionChecker.instance.isRomVersionAtLeast()
                } catch (e: Exception) {
                    false
                }
            } else false

        return if (tips && !DeviceInfoHelper.isChannelOne) {
            if (!DeviceInfoHelper.isChannelReady()) StringDecoder.decode("")
            else StringDecoder.decode("")
        } else StringDecoder.decode("")
    }


    /**
     * The groups are built from channel and ROM state. For example, with the channel not ready,
     * the ROM test false and SDK 26, there are four groups of sizes 2, 1, 2 and 1; with the
     * channel ready and the ROM test true, only the first group is left.
     */
    private fun getPermissionList(context: Context): ArrayList<List<String>> {
        val permissionList = arrayListOf<List<String>>(
            listOf(
                StringDecoder.decode(""), StringDecoder.decode("")
            )
        )
        if (!DeviceInfoHelper.isChannelReady()) {
            permissionList.add(listOf(StringDecoder.decode("")))
        }
        // When this test passes and isChannelOne is false, the last two groups are left out.
        val customStyle = if (RomUtils.isXiaomi()) {
            var isSupport = false
            ContentQueryHelper.queryFirstString(context) { it, _ -> isSupport = it }
            isSupport
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            try {
                RomVersionChecker.instance.isRomVersionAtLeast()
            } catch (e: Exception) {
                false
            }
        } else false
        if (!customStyle || DeviceInfoHelper.isChannelOne) {
            val simpleList = mutableListOf(StringDecoder.decode(""))
            // The second entry of this group is added only from API 26 (Android O) on.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                simpleList.add(StringDecoder.decode(""))
            }
            permissionList.add(simpleList)
            permissionList.add(listOf(StringDecoder.decode("")))
        }
        return permissionList
    }

    private fun getPermissionTipsList(context: Context): ArrayList<String> {
        // Grows under the same conditions as getPermissionList, one tip per group, so the tips
        // list always has as many entries as there are permission groups: 1 at the start, plus 1
        // for the channel and 2 for the ROM case.
        val permissionList = arrayListOf<String>(StringDecoder.decode(""))
        if (!DeviceInfoHelper.isChannelReady()) {
            permissionList.add(StringDecoder.decode(""))
        }
        val customStyle = if (RomUtils.isXiaomi()) {
            var isSupport = false
            ContentQueryHelper.queryFirstString(context) { it, _ -> isSupport = it }
            isSupport
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            try {
                RomVersionChecker.instance.isRomVersionAtLeast()
            } catch (e: Exception) {
                false
            }
        } else false
        if (!customStyle || DeviceInfoHelper.isChannelOne) {
            permissionList.add(StringDecoder.decode(""))
            permissionList.add(StringDecoder.decode(""))
        }
        return permissionList
    }

    /**
     * 用户拒绝后的处理
     */
    private fun handleDenied(context: FragmentActivity, result: (Boolean) -> Unit) {
        // Without a ready channel the user is only shown the denied tips; otherwise the flow
        // continues with the special permissions, even though some normal ones were refused.
        if (!DeviceInfoHelper.isChannelReady()) {
            result.invoke(false)
            ReportLogger.report(getDeniedTips(context))
        } else {
            requestSpecialPermission(context, result)
        }
    }

    /**
     * 检查所有的特殊权限
     */
    private fun isAllSpecialPermissionAllow(activity: FragmentActivity): Boolean {
        val customStyle = if (RomUtils.isXiaomi()) {
            var isSupport = false
            ContentQueryHelper.queryFirstString(activity) { it, _ -> isSupport = it }
            isSupport
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            try {
                RomVersionChecker.instance.isRomVersionAtLeast()
            } catch (e: Exception) {
                false
            }
        } else false
        // From API 26 on, or when the ROM test passes, the float-window check is skipped and
        // treated as granted; only below API 26 is PermissionStateChecker asked.
        val isFloatWindow =
            customStyle || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O || PermissionStateChecker.isFloatWindowGranted(
                activity
            )
        if (!isFloatWindow) {
            return false
        }
        // The settings permission is checked on every SDK level and ROM.
        val isSetting = PermissionStateChecker.isSettingGranted(activity)
        if (!isSetting) {
            return false
        }
        return true
    }

    /**
     * 判断是否需要去悬浮窗页面
     */
    private fun isNeedFlowWindowPermission(activity: Activity): Boolean {
        val customStyle = if (RomUtils.isXiaomi()) {
            var isSupport = false
            ContentQueryHelper.queryFirstString(activity) { it, _ -> isSupport = it }
            isSupport
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            try {
                RomVersionChecker.instance.isRomVersionAtLeast()
            } catch (e: Exception) {
                false
            }
        } else false
        val isFloatPermission =
            customStyle || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O || PermissionStateChecker.isFloatWindowGranted(
                activity
            )
        // Uses the same condition as isAllSpecialPermissionAllow, negated, so it is true only
        // below API 26 with the ROM test false and the float window not granted.
        return !isFloatPermission
    }

    /**
     * 跳转权限列表
     * */
    private fun jumpPermissionList() {
        // If CommonFakePermissionListActivity.isIntercept returns true for the fragment, no
        // request is started here, and result is then reached only through the fragment callback.
        if (!CommonFakePermissionListActivity.isIntercept(permissionFragment)) {
            // Request code 100 is handled in the setResult callback by going back to
            // checkAllPermissionIsSuccess.
            RomPermissionManager.getInstance().requestFragmentPermissions(permissionFragment, 100, false)
        }
    }

    /**
     * 跳转设置页面打开悬浮窗
     */
    private fun jumpToFlowWindowPage() {
        // Logs the jump together with source before the guide video plays and the settings page
        // opens.
        trackEventWithOptionals(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), source
        )
        //播放指导视频
        if (RomUtils.isOppo()) { //oppo单独一个视频
            XPlayer.playRawResource(
                ApplicationHolder.application, R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_flow)
        }
        // Request code 1 sends the return to the float-window branch of the fragment callback.
        RomPermissionManager.getInstance().requestFromFragment(
            permissionFragment,
            1, 1
        )
    }


    /**
     * 跳转系统修改页面
     */
    private fun jumpToSystemSettingPage() {

        trackEventWithOptionals(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), source
        )
        //播放指导视频
        XPlayer.playRawResource(ApplicationHolder.application, R.raw.guide_permission_system_setting)
        // Request code 31 sends the return to the settings branch, which can continue to the
        // float-window page.
        RomPermissionManager.getInstance().requestFromFragment(
            permissionFragment,
            31,
            31
        )

    }

    /**
     * 移除权限控制fragment
     */
    fun removePermissionFragment(context: FragmentActivity) {
        // A transaction is begun every time, but it is committed only if a fragment is held; the
        // field keeps its reference after removal.
        val transaction = context.supportFragmentManager.beginTransaction()
        permissionFragment?.let {
            transaction.remove(it)
            transaction.commitNowAllowingStateLoss()
        }
    }


    /**
     * 请求特殊权限
     */
    private fun requestSpecialPermission(context: FragmentActivity, result: (Boolean) -> Unit) {
        // Checked again here so that a caller reaching this point with everything already granted
        // goes straight to the full check and no fragment is added.
        if (isAllSpecialPermissionAllow(context)) {
            checkAllPermissionIsSuccess(context, result)
        } else {
            // A new fragment for each call; the local name hides the field until it is assigned
            // after the commit below.
            val permissionFragment = SpecialPermissionFragment()
            permissionFragment.setResult { requestCode, resultCode, data ->
                if (resultCode == FragmentActivity.RESULT_OK) {
                    when (requestCode) {
                        100 -> {
                            //从权限列表跳转权限页面回来权限都跳并且都开启了
                            removePermissionFragment(context)
                            //权限列表都跳过并且开启了
                            checkAllPermissionIsSuccess(context, result)
                        }
                        // Stops the guide toast, logs whether the float window is now granted,
                        // removes the fragment, then runs the full check again.
                        1 -> {
                            RomGuideToast.stop()
                            //悬浮窗权限返回
                            val isOpen = PermissionStateChecker.isFloatWindowGranted(context)
                            if (isOpen) {
                                trackEventWithOptionals(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), source
                                )
                            } else {
                                trackEventWithOptionals(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), source
                                )
                            }
                            removePermissionFragment(context)
                            checkAllPermissionIsSuccess(context, result)
                        }
                        // After the settings page the float-window page opens next if it is still
                        // needed; otherwise this round ends like the other branches, with removal
                        // and a full recheck.
                        31 -> {
                            RomGuideToast.stop()
                            val isOpen = PermissionStateChecker.isSettingGranted(context)
                            if (isOpen) { //拿到系统设置权限
                                trackEventWithOptionals(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), source
                                )
                            } else { //没拿到系统设置权限
                                trackEventWithOptionals(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), source
                                )
                            }
                            //请求下一次权限
                            if (isNeedFlowWindowPermission(context)) {
                                jumpToFlowWindowPage()
                            } else {
                                removePermissionFragment(context)
                                checkAllPermissionIsSuccess(context, result)
                            }
                        }
                    }
                }
            }
            // commitNowAllowingStateLoss attaches the fragment at once, so the jumps below find it
            // already added.
            val transaction = context.supportFragmentManager.beginTransaction()
            transaction.add(permissionFragment, SpecialPermissionFragment::class.java.simpleName)
            transaction.commitNowAllowingStateLoss()
            this.permissionFragment = permissionFragment
            // With a ready channel the settings page is tried first, then the float window; if
            // both are already granted nothing is launched and result waits for a callback that
            // does not come from here.
            if (DeviceInfoHelper.isChannelReady()) {
                //是否有系统设置权限
                if (!PermissionStateChecker.isSettingGranted(context)) {
                    jumpToSystemSettingPage()
                } else if (isNeedFlowWindowPermission(context)) {
                    jumpToFlowWindowPage()
                }
            } else {
                //跳转权限列表
                jumpPermissionList()
            }
        }
    }

    override fun checkAndRequestPermission(context: FragmentActivity, result: (Boolean) -> Unit) {
        // The lists are built once per call and used for both the checks and the request below.
        val permissionList = getPermissionList(context)
        val permissionTipsList = getPermissionTipsList(context)
        //当前检查权限
        if (checkIsAllNormalPermissionAllow(context, permissionList) && isAllSpecialPermissionAllow(context)) {
            // Fast path: every normal permission and every special permission is already granted.
            result.invoke(true)
        } else if (checkIsAllNormalPermissionAllow(context, permissionList)) {
            // Normal permissions are all granted, so only the special ones are asked for.
            requestSpecialPermission(context, result)
        } else {
            // At least one normal permission is missing, so the normal request runs first and its
            // outcome decides the next step.
            val permissionRequest = SimplePermissionManager()
            permissionRequest.setListener(object : SimplePermissionManager.PermissionListener {

                override fun denied(deniedList: List<String>?) {
                    // Refusal and never-ask-again are handled alike, by handleDenied.
                    handleDenied(context, result)
                }

                override fun forceDenied() {
                    handleDenied(context, result)
                }

                override fun grated() {
                    // After a grant the special permissions still decide the result, so granting
                    // only the normal ones leads into requestSpecialPermission.
                    if (isAllSpecialPermissionAllow(context)) {
                        result.invoke(true)
                    } else {
                        requestSpecialPermission(context, result)
                    }
                }
            })
            permissionRequest.show(context, permissionList, permissionTipsList, source)
        }
    }
}
