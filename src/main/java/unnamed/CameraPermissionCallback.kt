/*
 * Camera permission callback: when access is granted it opens the fragment's camera, and when it
 * is denied it saves a true flag under a fixed key.
 */
package unnamed

import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class CameraPermissionCallback(private val fragment: KuCaiEffectsHomeFragment) : PermissionHelper.PermissionCallback2() {
    override fun onGranted() {
        super.onGranted()
        fragment.openCamera()
    }

    override fun onDenied() {
        super.onDenied()
        MmkvStore.mmkv.encode("lwh_dev_denied_camera_perimission", true)
    }
}
