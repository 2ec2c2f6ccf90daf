/*
 * Closes the photo-save activity when its close view is tapped, then reports the click to the
 * Sensors auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.ChangeFaceSavePhotoActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeFaceSavePhotoCloseListener(@JvmField val activity: ChangeFaceSavePhotoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
