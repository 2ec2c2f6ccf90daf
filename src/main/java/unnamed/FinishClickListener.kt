/*
 * Click handler that finishes the CameraActivity and then reports the clicked view to the Sensors
 * Data auto-track helper.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.CameraActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FinishClickListener(private val activity: CameraActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
