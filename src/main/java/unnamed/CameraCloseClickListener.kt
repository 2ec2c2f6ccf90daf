/*
 * Closes the camera activity when the clicked view is tapped, then reports the click to the
 * auto-track helper.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.CameraActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CameraCloseClickListener(val activity: CameraActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
