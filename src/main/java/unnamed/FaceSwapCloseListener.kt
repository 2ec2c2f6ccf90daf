/*
 * Close-button listener for the face swap screen. It calls the activity's closeActivity hook,
 * finishes the activity and reports the click to auto-tracking.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.FaceSwapActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FaceSwapCloseListener(
    private val activity: FaceSwapActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.closeActivity()
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
