/*
 * Runs runtime permission requests one group at a time, and shows a tips dialog fragment with the
 * matching tip text for each group. show stores the groups and tips, and calls the listener's
 * forceDenied instead when stored denial records or the one-day interception window apply.
 * Otherwise it adds the dialog and requests the first group. Each result goes to the inner proxy,
 * which either moves to the next group through showNext or, after the last group, dismisses the
 * dialog and reports to the external listener. Denials are written to MmkvStore2 under
 * per-permission keys that later show calls check.
 */
package com.eltaria.callmodule.ui.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import unnamed.DeviceInfoHelper
import unnamed.MmkvStore2
import unnamed.PermissionBuilder as PermissionRequester2
import unnamed.StringDecoder
import unnamed.trackEventWithOptionals
import unnamed.withArguments

class SimplePermissionManager {

    private var activity: FragmentActivity? = null
    /**
     * Set once any group is denied, so that a grant on the last group ends in denied(null) rather
     * than grated.
     */
    private var hasDeniedPermission = false
    private var isRingtone = false

    /**
     * Groups requested in order; group i is paired with tip i of tipList.
     */
    private var permissionList: ArrayList<List<String>>? = null
    private var tipList: List<String>? = null
    /**
     * Index of the group being requested; only showNext advances it.
     */
    private var currentIndex: Int = 0

    /**
     * Receives the request results and decides whether to continue with the next group or finish.
     */
    private var proxy: PermissionListener = PermissionListenerProxy()
    private var source: String = ""

    private var listener: PermissionListener? = null

    fun setListener(listener: PermissionListener?) {
        this.listener = listener
    }

    private var dialog: PermissionTipsDialog? = null

    private fun showNext() {
        permissionList?.let {
            // Pre-increments so the next group and its tip share the new index; both callers check
            // hasNext before calling this.
            val next = it[++currentIndex]
            tipList?.let { tip ->
                dialog?.handleShowTipsByHtml(tip[currentIndex])
            }
            requestPermission(next)
        }
    }

    private fun requestPermission(permissions: List<String>) {
        // Does nothing while no dialog is set; the dialog is passed to PermissionRequester2
        // together with the filtered permission set.
        dialog?.let {
            trackPopShowEvent(permissions)
            val request = HashSet<String>(permissions)
            val later = HashSet<String>()
            // 兼容11版本后 后台定位另外弹窗请求的处理
            val bgRequest = if (request.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                // On Android 11 and up with target 11 and up, background location is removed and
                // bgRequest is true; below Android 10 it moves to later; otherwise it stays in the
                // set, for example SDK 30 with target 29.
                val androidVersion = Build.VERSION.SDK_INT
                val targetSdkVersion = it.context!!.applicationInfo.targetSdkVersion
                if (androidVersion >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                    request.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    true
                } else if (androidVersion < Build.VERSION_CODES.Q) {
                    request.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    later.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    false
                } else false
            } else false
            PermissionRequester2(null, it, request, bgRequest, later)
                .request { isSuccess, grantedList, deniedList ->
                    if (isSuccess) {
                        trackPermissionGranted(grantedList)
                        proxy.grated()
                    } else {
                        trackPermissionDenied(deniedList)
                        proxy.denied(deniedList)
                    }
                }
        }
    }

    private fun hasNext(): Boolean {
        // For 3 groups, index 1 gives 2 < 3, true; index 2 gives false. A null list counts as size
        // 0.
        return currentIndex + 1 < (permissionList?.size ?: 0)
    }

    /**
     * 检查是否是（拒绝过权限*、设置不在询问*）的状态
     * *根据系统方法实时调用
     */
    private fun checkIsNeverAskAgainByNature(
        context: Context,
        permissionGroup: List<String>
    ): Boolean {
        // Below Android M there are no runtime permissions, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionGroup.forEach {
                if (ContextCompat.checkSelfPermission(context, it)
                    == PackageManager.PERMISSION_DENIED) {
                    val hasDeniedPermission = MmkvStore2.getBoolean(getStorageKey(it), false)
                    // A permission blocks only if it is currently denied, has a stored denial
                    // record, and isChannelReady is false; the first such permission returns true.
                    if (hasDeniedPermission && !DeviceInfoHelper.isChannelReady()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun show(
        activity: FragmentActivity,
        permissions: ArrayList<List<String>>,
        tips: List<String>,
        source: String = ""
    ) {
        this.source = source
        this.activity = activity
        this.permissionList = permissions
        this.tipList = tips
        // One blocked group stops the whole flow with forceDenied before any dialog is shown.
        for (it in permissions) {
            when {
                checkIsNeverAskAgainByNature(activity, it) -> {
                    listener?.forceDenied()
                    return
                }

                checkIsNeverAskAgain(it) -> {
                    listener?.forceDenied()
                    return
                }
            }
        }
        // Checked after the per-group checks; it can also stop the flow before the dialog.
        if (isIntercept()) {
            listener?.forceDenied()
            return
        }
        try {
            val fragment = PermissionTipsDialog().apply {
                // Only the first tip goes in as a fragment argument; later tips are pushed through
                // handleShowTipsByHtml.
                withArguments(PARAMS_KEY_FIRST_TIP to tips[currentIndex])
            }
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    add(fragment, fragment::class.java.simpleName)
                    // Commits immediately so the dialog is attached before requestPermission uses
                    // its context; state loss is allowed.
                    commitNowAllowingStateLoss()
                }
            // Assigned only after the commit succeeds; if an exception is caught, nothing is
            // requested and the listener is not called.
            dialog = fragment
            requestPermission(permissions[currentIndex])
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    private fun recordDeniedTime() {
        // Only on channel one is the current time stored under KEY_LAST_DENIED_TIME.
        if (DeviceInfoHelper.isChannelOne) {
            MmkvStore2.mmkv.encode(KEY_LAST_DENIED_TIME, System.currentTimeMillis())
        }
    }

    private fun trackPermissionDenied(permissions: List<String>) {
        // Sends at most one event, for the first permission that matches in check order, tagged
        // with source.
        if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        }
    }

    private fun trackPermissionGranted(permissions: List<String>) {
        // Same single-event rule as the denied tracking, applied to the granted list.
        if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        }
    }

    private fun trackPopShowEvent(permissions: List<String>) {
        // Sent before each group's request, including groups reached through showNext.
        if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            trackEventWithOptionals(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        }
    }

    /**
     * forceDenied means the flow stopped without showing a system request.
     */
    interface PermissionListener {

        // 授权成功回调
        fun grated()

        // 权限被拒绝回调
        fun denied(deniedList: List<String>?)

        // 权限被拒绝，设置不在申请
        fun forceDenied()
    }

    /**
     * 构造权限动作的流程顺序代理
     */
    inner class PermissionListenerProxy : PermissionListener {

        override fun grated() {
            // A grant here can still end in denied(null) if an earlier group was denied.
            if (hasNext()) {
                // 去请求其它权限
                showNext()
            } else if (hasDeniedPermission) {
                // 有拒绝权限
                recordDeniedTime()
                dialog?.dismissAllowingStateLoss()
                listener?.denied(null)
            } else {
                // 全部权限授权成功
                dialog?.dismissAllowingStateLoss()
                listener?.grated()
            }
        }

        override fun denied(deniedList: List<String>?) {
            hasDeniedPermission = true
            // A null or empty list skips the writes below but still marks a denial.
            deniedList?.takeUnless { it.isEmpty() }
                ?.run {
                    // 添加拒绝过权限的键值对
                    MmkvStore2.mmkv.encode(getStorageKey(this[0]), true)
                    // For each denied permission the system would no longer explain, sets a second
                    // flag whose key comes from the first denied permission in the list.
                    forEach {
                        // activity is set by show before any request runs.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, it))
                            MmkvStore2.mmkv.encode(getStorageKey(this[0]) + StringDecoder.decode(""), true)

                    }
                }

            // A denial does not stop the sequence; the remaining groups are still requested.
            if (hasNext()) {
                // 去请求其它权限
                showNext()
            } else {
                // 最后一组权限被拒绝
                recordDeniedTime()
                dialog?.dismissAllowingStateLoss()
                listener?.denied(deniedList)
            }
        }

        override fun forceDenied() {
            // Dismisses the dialog before forwarding to the external listener.
            dialog?.dismissAllowingStateLoss()
            listener?.forceDenied()
        }
    }

    companion object {
        /**
         * 86,400,000 milliseconds, as an Int.
         */
        const val ONE_DAY = 1000 * 60 * 60 * 24

        @JvmField
        val KEY_LAST_DENIED_TIME: String = StringDecoder.decode("")

        @JvmField
        val PARAMS_KEY_FIRST_TIP: String = StringDecoder.decode("")

        /**
         * 权限对应的拒绝记录存储键
         */
        fun getStorageKey(permission: String): String = when (permission) {
            // Three permissions share one key, so a denial of any of them is recorded under the
            // same entry; unmatched permissions use the default key.
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }

        /**
         * 检查是否是（拒绝过权限*、设置不在询问*）的状态
         * *根据sp存储记录（拒绝动作触发）
         */
        fun checkIsNeverAskAgain(permissionGroup: List<String>): Boolean {
            // Reads only the stored flags, not the system state; the first flagged permission
            // returns true.
            permissionGroup.forEach {
                if (MmkvStore2.getBoolean(getStorageKey(it) + StringDecoder.decode(""), false))
                    return true
            }
            return false
        }

        /**
         * 渠道1，是否需要拦截权限
         * @return true = 拦截
         */
        fun isIntercept(): Boolean {
            // On channel one, blocks for a day after the stored time; for example, 2 hours ago
            // gives 7,200,000 ≤ 86,400,000, true. A missing value of 0 gives a huge difference,
            // false.
            if (DeviceInfoHelper.isChannelOne) {
                val lastDeniedTime =
                    MmkvStore2.getLong(StringDecoder.decode(""), 0L)
                if (System.currentTimeMillis() - lastDeniedTime <= ONE_DAY) {
                    return true
                }
            }
            return false
        }
    }
}
