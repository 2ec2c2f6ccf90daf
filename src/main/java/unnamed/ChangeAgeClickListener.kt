/*
 * Click handler that opens the photo picker from the change-age upload screen, with the activity
 * as both arguments and request code 22, then reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.ChangeAgeUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeAgeClickListener(private val activity: ChangeAgeUploadActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PhotoPicker.pick(activity, activity, 22)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
