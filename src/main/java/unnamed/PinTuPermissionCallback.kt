/*
 * Handles the storage-permission result for PinTuFragment: on success it opens an image picker,
 * and on denial it stores a denial flag in MMKV.
 */
package unnamed

import android.content.Intent
import com.xm.kucaieffects.PermissionGuideActivity
import com.xm.kucaieffects.PinTuFragment

class PinTuPermissionCallback(@JvmField val fragment: PinTuFragment) : PermissionGuideActivity.PermissionCallback {
    override fun onPermissionResult(success: Boolean, deniedPermissions: MutableList<String>?) {
        if (success) {
            val intent = Intent("android.intent.action.PICK")
            intent.setType("image/*")
            fragment.startActivityForResult(intent, fragment.pickRequestCode)
        } else {
            MmkvStore.mmkv.encode("lwh_dev_denied_store_perimission", true)
        }
        // Runs in both branches and records the time of this request, using the permission name as
        // the key.
        val storagePermissionRequestTime = System.currentTimeMillis()
        MmkvStore.mmkv.encode("android.permission.WRITE_EXTERNAL_STORAGE", storagePermissionRequestTime)
    }
}
