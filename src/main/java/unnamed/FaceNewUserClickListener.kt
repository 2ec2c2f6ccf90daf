/*
 * Click listener for the new-user face dialog. It records a pop_click analytics event carrying the
 * dialog's pop name, then starts making a video from the dialog's makeData.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceNewUserDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FaceNewUserClickListener(val dialog: FaceNewUserDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsTrackerKt.trackEventWithPairs(
            "pop_click",
            "pop_name" to this@FaceNewUserClickListener.dialog.popName(),
            "ck_module" to "制作视频"
        )
        this@FaceNewUserClickListener.dialog.makeVideo(
            this@FaceNewUserClickListener.dialog.makeData
        )
        // The click is reported to Sensors Data auto-tracking last, after the dialog has acted.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
