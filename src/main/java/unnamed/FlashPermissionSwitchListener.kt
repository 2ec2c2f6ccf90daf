/*
 * Responds to the flash setting switch by checking the needed permissions first. The outcome goes
 * to a FlashPermissionCallback that is built with the switch's new checked state.
 */
package unnamed

import android.widget.CompoundButton
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.module_flash.activity.FlashSettingActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FlashPermissionSwitchListener(
    private val activity: FlashSettingActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val callback = FlashPermissionCallback(isChecked, activity)

        val permissions = PermissionHelper.permissionsSingle

        if (PermissionHelper.hasAllPermissions(activity, permissions)) {
            callback.onGranted()
        } else if (MmkvStore2.getBoolean("flash_permission_cache", true) || DeviceInfoHelper.isChannelReady()) {
            callback.deniedTip = "flash_permission_cache"
            callback.toastMessage = StringDecoder.decode("")
            PermissionUtils.permission(*permissions).callback(callback).request()
        } else {
            callback.onDenied()
            ToastUtils.showLong(StringDecoder.decode(""))
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
