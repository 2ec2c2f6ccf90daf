/*
 * Close button for the beauty upload screen. It posts an event if the channel is ready, finishes
 * the activity, then records the click with the auto-track helper.
 */
package unnamed

import android.view.View

import com.eltaria.aiface.activity.BeautyUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BeautyUploadCloseListener(private val activity: BeautyUploadActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (DeviceInfoHelper.isChannelReady()) {
            EventReporter.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
        }
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
