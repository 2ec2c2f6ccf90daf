/*
 * On click, opens the photo picker from the upload activity with the activity's REQUEST_CODE, then
 * reports the click to the Sensors SDK.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FixPictureUploadClickListener(
    private val activity: FIxPictureUploadActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        PhotoPicker.pick(activity, activity, FIxPictureUploadActivity.REQUEST_CODE)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
