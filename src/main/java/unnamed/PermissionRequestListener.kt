/*
 * Handles the outcome of the permission guide. When all permissions are granted it opens the
 * system image picker; otherwise it records the denial in KeyValueStore. In either case it stores
 * the current time.
 */
package unnamed

import android.content.Intent
import com.xm.kucaieffects.KuCaiEffectsHomeFragment
import com.xm.kucaieffects.PermissionGuideActivity

/**
 * 声明权限结果回调
 */
class PermissionRequestListener(private val fragment: KuCaiEffectsHomeFragment) :
    PermissionGuideActivity.PermissionCallback {
    override fun onResult(
        isAllGranted: Boolean,
        deniedPermissions: List<String>?
    ) {
        // The picker result comes back to the fragment under pickRequestCode. A denial only writes
        // the flag and opens nothing.
        if (isAllGranted)
            fragment.startActivityForResult(
                Intent(Intent.ACTION_PICK).apply { type = "image/*" },
                fragment.pickRequestCode
            )
        else
            KeyValueStore.instance.encode("lwh_dev_denied_store_perimission", true)

        // Runs for both outcomes, keyed by the permission name, with the time in milliseconds
        // since the epoch.
        KeyValueStore.instance
            .encode("android.permission.WRITE_EXTERNAL_STORAGE", System.currentTimeMillis())
    }
}
