/*
 * Groups fixed arrays of permission names with request flows built on PermissionUtils. Each
 * request method first checks its array with ContextCompat and calls onGranted at once if every
 * permission is held. Otherwise it reads a per-key boolean from MmkvStore2 and stops with a toast
 * when that flag is false and DeviceInfoHelper.isChannelReady() is false. When a request goes
 * ahead, the method fills deniedTip, toastMessage and sometimes dialog on the PermissionCallback2
 * before calling request(). The callback can then dismiss the dialog, store the denial under the
 * key and show the toast once the result arrives.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.dialog.PermissionComplianceTipDialog
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils

object PermissionHelper {
    @JvmField
    val permissionsPrimary = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    @JvmField
    val permissionsSingle = arrayOf(
        StringDecoder.decode("")
    )

    /**
     * Kotlin runs this block in textual order: after permissionsPrimary and permissionsSingle are
     * set, and before permissionsStorage and permissionsFallback.
     */
    init {
        // Decoded during initialization; the result is not kept.
        StringDecoder.decode("")
    }

    @JvmField
    val permissionsStorage = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    @JvmField
    val permissionsFallback = arrayOf(
        StringDecoder.decode("")
    )

    /**
     * Returns false at the first permission that is not granted and true otherwise, so an empty
     * array yields true; with the first granted and the second denied, the loop stops and returns
     * false at the second.
     */
    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Requests permissionsFallback while showing the compliance dialog for complianceName; an
     * empty deniedTipKey throws an Exception before any check is made.
     */
    @JvmStatic
    fun requestPermissionWithTip(
        activity: FragmentActivity,
        complianceName: String,
        deniedTipKey: String,
        callback: PermissionCallback2
    ) {
        if (deniedTipKey.isEmpty()) {
            throw Exception(StringDecoder.decode(""))
        }
        val permissions = permissionsFallback
        if (hasAllPermissions(activity, permissions)) {
            callback.onGranted()
            return
        }
        // The default of true lets the first request go ahead; onDenied later stores false under
        // this key, and after that requests stop here unless isChannelReady() returns true.
        val shouldShow = MmkvStore2.getBoolean(deniedTipKey, true)
        if (!shouldShow && !DeviceInfoHelper.isChannelReady()) {
            // Unlike the other two flows, this one reports the early stop to the callback;
            // deniedTip, toastMessage and dialog are not yet set by this call, so onDenied acts
            // only on values the callback already held.
            callback.onDenied()
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
            return
        }
        callback.deniedTip = deniedTipKey
        callback.toastMessage = StringDecoder.decode("")
        // Same platform choice as showComplianceDialog, repeated inline.
        val dialog = if (RomUtils.isXiaomi()) {
            PermissionComplianceTipDialog().apply {
                FragmentArgs.putArgs(this, StringDecoder.decode("") to complianceName)
                activity.supportFragmentManager.beginTransaction()
                    .add(
                        android.R.id.content,
                        this, StringDecoder.decode("")
                    ).commit()
            }
        } else {
            PermissionComplianceTipDialog.showDialog(activity.supportFragmentManager, complianceName)
        }
        callback.dialog = dialog
        // The dialog is assigned before request() so that onGranted or onDenied can dismiss it
        // when the system result comes back.
        PermissionUtils.permission(*permissions).callback(callback).request()
    }

    /**
     * Shared guard for the two flows below; an empty key would leave onDenied with no flag to
     * write.
     */
    fun checkNotEmpty(deniedTipKey: String) {
        if (deniedTipKey.isEmpty())
            throw Exception(StringDecoder.decode(""))
    }

    /**
     * Same gate as requestPermissionWithTip but for permissionsPrimary and with no dialog; the
     * early stop only shows a toast and does not call the callback, so the caller gets no result
     * in that case.
     */
    fun requestPermissions(context: Context, deniedTipKey: String, callback: PermissionCallback2) {
        checkNotEmpty(deniedTipKey)
        val permissions = permissionsPrimary
        if (hasAllPermissions(context, permissions)) {
            callback.onGranted()
            return
        }
        val shouldShow = MmkvStore2.getBoolean(deniedTipKey, true)
        if (!shouldShow && !DeviceInfoHelper.isChannelReady()) {
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
            return
        }
        callback.deniedTip = deniedTipKey
        callback.toastMessage = StringDecoder.decode("")
        PermissionUtils.permission(*permissions).callback(callback).request()
    }

    fun requestPermissionsWithDialog(
        activity: FragmentActivity,
        complianceName: String,
        deniedTipKey: String,
        callback: PermissionCallback2
    ) {
        checkNotEmpty(deniedTipKey)
        val permissions = permissionsPrimary
        if (hasAllPermissions(activity, permissions)) {
            callback.onGranted()
            return
        }
        val shouldShow = MmkvStore2.getBoolean(deniedTipKey, true)
        if (!shouldShow && !DeviceInfoHelper.isChannelReady()) {
            ToastUtils.showLong(
                StringDecoder.decode("")
            )
            return
        }
        callback.deniedTip = deniedTipKey
        callback.toastMessage = StringDecoder.decode("")
        callback.dialog = showComplianceDialog(activity, complianceName)
        PermissionUtils.permission(*permissions).callback(callback).request()
    }

    fun showComplianceDialog(
        activity: FragmentActivity,
        name: String
    ): PermissionComplianceTipDialog {
        // On Xiaomi ROMs the dialog is added to the activity's content view with a plain fragment
        // transaction instead of showDialog; commit() is asynchronous, so the fragment attaches
        // after this returns.
        return if (RomUtils.isXiaomi()) {
            PermissionComplianceTipDialog().apply {
                FragmentArgs.putArgs(this, StringDecoder.decode("") to name)
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, this, StringDecoder.decode(""))
                    .commit()
            }
        } else {
            PermissionComplianceTipDialog.showDialog(activity.supportFragmentManager, name)
        }
    }

    /**
     * Subclasses that override onGranted or onDenied must call super to keep the dialog dismissal,
     * the stored denial and the toast; all three fields start empty or null until a request method
     * sets them.
     */
    abstract class PermissionCallback2 : PermissionUtils.SimpleCallback {
        var dialog: PermissionComplianceTipDialog? = null
        var toastMessage = ""
        var deniedTip = ""

        override fun onDenied() {
            dialog?.dismissAllowingStateLoss()
            // With an empty key no flag is written, so later requests are not blocked.
            if (deniedTip.isNotEmpty()) {
                MmkvStore2.mmkv.encode(deniedTip, false)
            }
            if (toastMessage.isNotEmpty()) {
                Toast.makeText(PhotoPicker.getAppContext(), toastMessage, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onGranted() {
            dialog?.dismissAllowingStateLoss()
        }
    }
}
