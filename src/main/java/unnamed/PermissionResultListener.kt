/*
 * Adapts SimplePermissionManager's listener to one Boolean callback: true when granted, false for
 * both denial and forced denial. The denied list is discarded.
 */
package unnamed

import com.eltaria.callmodule.ui.permission.SimplePermissionManager

class PermissionResultListener(
    private val callback: (Boolean) -> Unit
) : SimplePermissionManager.PermissionListener {
    override fun grated() {
        callback(true)
    }

    override fun denied(deniedList: List<String>?) {
        callback(false)
    }

    override fun forceDenied() {
        callback(false)
    }
}
