/*
 * Closes the feedback dialog on click: it records an analytics event, dismisses the dialog with
 * state loss allowed, then reports the click to the Sensors auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.FeedbackDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FeedbackDismissClickListener(@JvmField val dialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        SensorTracker.trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), null, null, 12)
        dialog.dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
