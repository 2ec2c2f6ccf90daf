/*
 * Passes the permission guide result to one of two lambdas. For either outcome it also stores the
 * current time in the cache under a decoded key.
 */
package unnamed

import com.telravik.tool.utils.permission.PermissionGuideActivity

class PermissionResultCallback(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) : PermissionGuideActivity.ResultCallback {

    override fun onResult(
        allGranted: Boolean,
        granted: MutableList<String>?,
        denied: MutableList<String>?
    ) {
        // On success the time is saved after onGranted runs. On denial it is saved before
        // onDenied, so the timestamp is already stored when onDenied runs.
        if (allGranted) {
            onGranted()
            CacheStore.mmkv.encode(
                StringDecoder.decode(""),
                System.currentTimeMillis()
            )
        } else {
            CacheStore.mmkv.encode(
                StringDecoder.decode(""),
                System.currentTimeMillis()
            )
            onDenied()
        }
    }
}
