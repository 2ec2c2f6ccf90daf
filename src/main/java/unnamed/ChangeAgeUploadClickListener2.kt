/*
 * Handles a click on the change-age upload screen: it may post a splash-ad event, then closes the
 * activity and reports the click for tracking.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.ChangeAgeUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeAgeUploadClickListener2(val activity: ChangeAgeUploadActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // The event is posted only when the channel check passes, but the activity finishes either
        // way.
        if (DeviceInfoHelper.isChannelReady()) {
            EventPoster.post("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
        }
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
