/*
 * Close button for the change-hair upload screen. It posts the same event as the beauty upload
 * close button when the channel is ready, finishes the activity, then records the click.
 */
package unnamed

import android.view.View

import com.eltaria.aiface.activity.ChangeHairUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeHairUploadCloseListener(private val activity: ChangeHairUploadActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (DeviceInfoHelper.isChannelReady()) {
            EventReporter.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
        }
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
