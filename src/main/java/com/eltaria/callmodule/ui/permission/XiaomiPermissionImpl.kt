/*
 * Checks a channel-dependent set of permission groups and, if any permission is missing, requests
 * them through SimplePermissionManager, reporting the answer through block. getPermissionList and
 * getPermissionTipsList build lists whose sizes always match: one group and one tip normally,
 * three of each when DeviceInfoHelper.isChannelOne is true. Both denial paths log a tip through
 * ReportLogger before calling block(false).
 */
package com.eltaria.callmodule.ui.permission

import android.app.Activity
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import unnamed.DeviceInfoHelper
import unnamed.ReportLogger
import unnamed.StringDecoder

class XiaomiPermissionImpl(val source: String = "") : ISettingPermission {

    private fun checkIsAllNormalPermissionAllow(
        context: Activity,
        permissionList: ArrayList<List<String>>
    ): Boolean {
        permissionList.forEach { list ->
            list.forEach {
                // -1 equals PackageManager.PERMISSION_DENIED, so the first denied permission in
                // any group ends the scan with false; an empty list yields true.
                if (ContextCompat.checkSelfPermission(context, it) == -1) return false
            }
        }
        return true
    }
    private fun getDeniedTips() = if (DeviceInfoHelper.isChannelOne) {
        StringDecoder.decode("")
    } else {
        StringDecoder.decode("")
    }

    private fun getPermissionList(): ArrayList<List<String>> {
        val basicPermission = arrayListOf(
            listOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ),
        )
        // Channel one adds two more groups: on API 26+ the second group holds two permissions and
        // below that only one, followed by a third group with one permission.
        if (DeviceInfoHelper.isChannelOne) {
            val extraPermissions = mutableListOf(StringDecoder.decode(""))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                extraPermissions.add(StringDecoder.decode(""))
            }
            basicPermission.add(extraPermissions)
            basicPermission.add(listOf(StringDecoder.decode("")))
        }
        return basicPermission
    }

    private fun getPermissionTipsList(): ArrayList<String> {
        val permissionTips = arrayListOf(StringDecoder.decode(""))
        // Adds two tips, keeping the tip count equal to the group count from getPermissionList.
        if (DeviceInfoHelper.isChannelOne) {
            permissionTips += StringDecoder.decode("")
            permissionTips += StringDecoder.decode("")
        }
        return permissionTips
    }

    override fun checkAndRequestPermission(activity: FragmentActivity, block: (Boolean) -> Unit) {
        val permissionList = getPermissionList()
        val permissionTipsList = getPermissionTipsList()

        if (checkIsAllNormalPermissionAllow(activity, permissionList)) {
            // Everything is already granted, so block runs synchronously and no request UI is
            // shown.
            block(true)
        } else {
            with(SimplePermissionManager()) {
                setListener(object : SimplePermissionManager.PermissionListener {
                    override fun denied(deniedList: List<String>?) {
                        // denied and forceDenied behave the same: both log the channel-specific
                        // tip and answer false.
                        ReportLogger.report(getDeniedTips())
                        block(false)
                    }

                    override fun forceDenied() {
                        ReportLogger.report(getDeniedTips())
                        block(false)
                    }

                    override fun grated() {
                        block(true)
                    }

                })
                // The labelled this passes this class's source rather than a member of
                // SimplePermissionManager.
                show(activity, permissions = permissionList, tips = permissionTipsList, source = this@XiaomiPermissionImpl.source)
            }
        }
    }
}
