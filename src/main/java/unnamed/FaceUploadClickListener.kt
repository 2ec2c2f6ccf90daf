/*
 * Click handler that finishes the face upload activity, then calls its closeActivity, and only
 * after that reports the click to the auto-track helper.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.FaceUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FaceUploadClickListener(private val activity: FaceUploadActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.run {
            finish()
            closeActivity()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
