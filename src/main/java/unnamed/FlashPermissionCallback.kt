package unnamed

import com.eltaria.module_flash.activity.FlashSettingActivity
import com.eltaria.module_flash.databinding.ActivityFlashSettingBinding

class FlashPermissionCallback(
    private val enabled: Boolean,
    private val activity: FlashSettingActivity
) : PermissionHelper.PermissionCallback() {

    override fun onDenied() {
        super.onDenied()
        if (enabled) {
            (activity.binding as ActivityFlashSettingBinding).switchEnable.isChecked = false
        }
    }

    override fun onGranted() {
        setFlag("call", enabled)
        if (enabled) {
            showToast(activity, "已开启")
        } else {
            showToast(activity, "已关闭")
        }
    }
}
