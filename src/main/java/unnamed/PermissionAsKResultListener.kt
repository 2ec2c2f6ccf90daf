/*
 * Receives the result of one permission request from the permission dialog. It forwards a grant or
 * a denial to the dialog's internal callback and records permissions that are permanently denied.
 */
package unnamed

import com.eltaria.callmodule.simple.permission.PermissionAsKDialog

class PermissionAsKResultListener(val dialog: PermissionAsKDialog) :
    PermissionResultCallback3 {

    override fun onPermissionResult(isAllGranted: Boolean, needRequest: MutableList<String?>?, deniedList: MutableList<String?>?) {
        if (isAllGranted) {
            dialog.internalCallback.grated()
        } else {
            // 第一次临时拒绝，第二次永久拒绝，不再弹系统弹框, 记录该权限已被永久拒绝
            if (!dialog.shouldShowRequestPermissionRationale(dialog.permissions[dialog.permissionIndex - 1])) {
                // The permission name is used as the MMKV key, stored with the value true.
                MmkvStore3.mmkv.encode(dialog.permissions[dialog.permissionIndex - 1], true)
            }
            dialog.internalCallback.denied()
        }
    }
}
