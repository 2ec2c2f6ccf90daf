/*
 * Permission result handler for the flash call setting: on grant it saves the call flag and toasts
 * on or off; on denial it unchecks the switch if enabling was requested.
 */
package unnamed

import com.eltaria.module_flash.activity.FlashSettingActivity

class FlashPermissionCallback(
    private val enabled: Boolean,
    private val activity: FlashSettingActivity
) : PermissionHelper.PermissionCallback2() {

    override fun onDenied() {
        super.onDenied()
        if (enabled) {
            activity.binding.switchEnable.isChecked = false
        }
    }

    override fun onGranted() {
        FlashSettingsSaver.setFlag("call", enabled)
        if (enabled) {
            ToastUtils2.showToast(activity, "已开启")
        } else {
            ToastUtils2.showToast(activity, "已关闭")
        }
    }
}
