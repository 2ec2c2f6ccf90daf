/*
 * When permission results arrive, dismisses the compliance tip dialog, then passes the callback
 * only whether all were granted. The granted and denied lists are not used.
 */
package unnamed

import callshow.common.dialog.PermissionComplianceTipDialog

class PermissionResultCallback2(val dialog: PermissionComplianceTipDialog,
    val callback: (Boolean) -> Unit) :
    PermissionResultCallback3 {
    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String?>,
        deniedList: List<String?>,
    ) {
        dialog.dismiss()

        callback.invoke(allGranted)
    }
}
