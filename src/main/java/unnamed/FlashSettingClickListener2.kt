/*
 * Save handler for the flash settings screen: it stores the on-time, off-time and count seek bar
 * values under the "call" key, shows a toast, closes the activity and reports the click to Sensors
 * analytics.
 */
package unnamed

import android.view.View
import com.eltaria.module_flash.activity.FlashSettingActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FlashSettingClickListener2(val activity: FlashSettingActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Raw SeekBar progress values are saved unchanged, so their range is set by each bar's
        // configured max.
        FlashSettingsSaver.saveFlashOnTime(
            "call",
            activity.binding.layoutSetting.onTimeSeekBar.progress
        )
        FlashSettingsSaver.saveFlashOffTime(
            "call",
            activity.binding.layoutSetting.offTimeSeekBar.progress
        )
        FlashSettingsSaver.saveFlashCount(
            "call",
            activity.binding.layoutSetting.countSeekBar.progress
        )
        ToastUtils2.showToast(activity, "\u60a8\u5df2\u6210\u529f\u4fdd\u5b58\u8bbe\u7f6e")
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
