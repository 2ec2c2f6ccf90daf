package com.eltaria.callmodule.data.model

/** One permission row of the fix-tool page: which permission, its icon and name, and whether it is granted. */
class PermissionItemInfo {
    var permissionId: Int = 0
    var resId: Int = 0
    var name: String = ""
    var isGranted: Boolean = false
}
