/*
 * Reduces a three-argument permission result to the single all-granted flag. The granted and
 * denied lists are ignored.
 */
package unnamed

// 权限结果回调适配器
class PermissionResultAdapter(private val callback: (Boolean) -> Unit) : PermissionResultCallback3 {
    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        callback(allGranted)
    }
}
