/*
 * Process-wide holder for a list of denied permissions and one permission result callback.
 */
package unnamed

object PermissionHelper2 {

    var deniedPermissions = mutableListOf<String>()

    interface PermissionCallback2 {
        fun grated()
        fun forceDenied()
        fun denied()
    }

    // 权限结果回调
    var callback: PermissionCallback2? = null
}
