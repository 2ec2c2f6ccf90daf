/*
 * Runs the ringtone permission flow: it checks a group of runtime permissions plus a separate
 * special permission, asks for whichever is missing, and reports one Boolean through the callback.
 * checkAndRequestPermission is the entry point, and runtime grants lead on to
 * requestSpecialPermission. That method hosts a SpecialPermissionFragment to receive the activity
 * result, then hands over to checkAllPermissions for the final decision. Because those two methods
 * can call each other, checkAllEnabled limits the ask-again dialog to one showing per instance.
 */
package com.eltaria.callmodule.ringtone.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.eltaria.callmodule.ui.permission.ISettingPermission
import com.eltaria.callmodule.ui.permission.PermissionRequestAgainDialog
import com.eltaria.callmodule.ui.permission.SimplePermissionManager
import com.eltaria.callmodule.ui.permission.SpecialPermissionFragment
import unnamed.DeviceInfoHelper
import unnamed.PermissionStateChecker
import unnamed.ReportLogger
import unnamed.RingtoneDisagreeClickListener
import unnamed.RomGuideToast
import unnamed.RomPermissionManager
import unnamed.StringDecoder
import unnamed.trackEventWithOptionals

class RingtonePermissionImpl : ISettingPermission {

    /**
     * Holds the fragment added in requestSpecialPermission, so the result handler can remove that
     * same fragment once a result arrives.
     */
    var specialPermissionFragment: SpecialPermissionFragment? = null

    /**
     * Cleared the first time the ask-again dialog is shown. Once it is false, a missing special
     * permission in checkAllPermissions ends with callback(false). Nothing in this class sets it
     * back to true.
     */
    var checkAllEnabled: Boolean = true

    override fun checkAndRequestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {

        //获取权限列表
        val permissions: ArrayList<List<String>> = getRequiredPermissions()

        val permissionsTips = arrayListOf(StringDecoder.decode(""))

        // Both kinds are already granted, so success is reported at once without showing any UI.
        if (hasAllPermissions(activity, permissions) && hasSpecialPermission(activity)) {
            callback(true)
            return
        }

        // Runtime permissions are present, so only the special permission is missing.
        if (hasAllPermissions(activity, permissions)) {
            requestSpecialPermission(activity, callback)
        } else {

            val permissionManager = SimplePermissionManager()
            permissionManager.setListener(object : SimplePermissionManager.PermissionListener {

                // Denial and permanent denial are handled alike. retryPermission decides between
                // failing and moving on to the special permission.
                override fun denied(deniedList: List<String>?) {
                    retryPermission(this@RingtonePermissionImpl,activity, callback)
                }

                override fun forceDenied() {
                    retryPermission(this@RingtonePermissionImpl, activity, callback)
                }

                // Runtime permissions are granted, so the flow finishes unless the special
                // permission still has to be requested.
                override fun grated() {
                    if (hasSpecialPermission(activity)) {
                        callback(true)
                    } else {
                        requestSpecialPermission(activity, callback)
                    }
                }

            })
            permissionManager.show(activity, permissions,permissionsTips, StringDecoder.decode(""))

        }

    }

    companion object {
        @JvmStatic
        fun retryPermission(obj:RingtonePermissionImpl, activity: FragmentActivity, callback: (Boolean) -> Unit) {
            // Without a ready channel the flow ends with false and a report. Otherwise it moves on
            // to the special permission request, which leads back to checkAllPermissions.
            if (!DeviceInfoHelper.isChannelReady()) {
                callback(false)
                ReportLogger.report(StringDecoder.decode(""))
            } else {
                obj.requestSpecialPermission(activity, callback)
            }
        }
    }

    fun checkAllPermissions(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        if (hasSpecialPermission(activity)) {
            if (hasAllPermissions(activity, getRequiredPermissions())) {
                //都有权限
                callback(true)
            } else {
                var isPermissionNeverTips: Boolean
                // If any group is marked never-ask-again, the flow fails and stops. The return
                // leaves checkAllPermissions from inside the forEach lambda.
                getRequiredPermissions().forEach {
                    isPermissionNeverTips = SimplePermissionManager.checkIsNeverAskAgain(it)
                    if (isPermissionNeverTips) {
                        callback(false)
                        ReportLogger.report(StringDecoder.decode(""))
                        return
                    }
                }
                if (!DeviceInfoHelper.isChannelReady()) {
                    callback(false)
                    return
                }

                val disagreeDialog = PermissionDisagreeTipsDialog(activity)
                val binding =
                    disagreeDialog.showAndGetBinding()
                // The disagree button is handled by RingtoneDisagreeClickListener, which receives
                // this instance and the callback. On this path the callback is not called here.
                binding.disagreeButton.setOnClickListener(
                    RingtoneDisagreeClickListener(
                        disagreeDialog,
                        activity,
                        this,
                        callback
                    )
                )
            }
        } else {
            // 只再询问一次
            if (!DeviceInfoHelper.isChannelReady() || !checkAllEnabled) {
                callback(false)
                return
            }
            // Cleared before the dialog shows. If the user accepts and still does not grant the
            // permission, the next pass through this branch ends with false.
            checkAllEnabled = false
            PermissionRequestAgainDialog.show(activity, true) { isBtnRight ->
                if (isBtnRight) {
                    requestSpecialPermission(activity, callback)
                } else {
                    callback(false)
                }
            }
        }
    }

    /**
     * Returns one group holding two permission names, and builds a new list on each call.
     */
    fun getRequiredPermissions(): ArrayList<List<String>> {
        return arrayListOf(
            listOf(
                StringDecoder.decode(""), StringDecoder.decode("")
            )
        )
    }

    fun hasAllPermissions(
        activity: Activity,
        permissions: ArrayList<List<String>>
    ): Boolean {
        // Any entry in any group reported as PERMISSION_DENIED makes the result false, and the
        // return exits the method from inside the nested lambdas. Empty input gives true.
        permissions.map { list ->
            list.forEach {
                if (ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }

    fun hasSpecialPermission(activity: FragmentActivity): Boolean {
        val hasSpecialPermission = PermissionStateChecker.isGranted(activity)
        if (!hasSpecialPermission) {
            return false
        }
        return true
    }

    fun requestSpecialPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // If the special permission is already granted, the fragment is skipped and the flow goes
        // straight to the final check.
        if (hasSpecialPermission(activity)) {
            checkAllPermissions(activity, callback)
        } else {
            specialPermissionFragment = SpecialPermissionFragment().apply {
                setResult { requestCode, resultCode, data ->
                    if (resultCode == Activity.RESULT_OK && requestCode == 31) {
                        RomGuideToast.stop()
                        // The grant state is read again here, and it decides which of the two
                        // tracking events is sent.
                        val isGranted = PermissionStateChecker.isGranted(activity)
                        if (isGranted) {
                            trackEventWithOptionals(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        } else {
                            trackEventWithOptionals(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        }
                        // The fragment is removed synchronously before the final check, so a later
                        // request adds a fresh one.
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        specialPermissionFragment?.let {
                            transaction.remove(it)
                            transaction.commitNowAllowingStateLoss()
                        }
                        checkAllPermissions(activity, callback)
                    }
                }
            }

            // The add is committed immediately so the fragment is attached before
            // RomPermissionManager starts the request from it. The request passes the same 31 that
            // the result handler checks for.
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(
                specialPermissionFragment!!,
                SpecialPermissionFragment::class.java.simpleName
            )
            transaction.commitNowAllowingStateLoss()
            trackEventWithOptionals(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            RomPermissionManager.getInstance()
                .requestFromFragment(
                    specialPermissionFragment,
                    31,
                    31
                )
        }
    }


}
