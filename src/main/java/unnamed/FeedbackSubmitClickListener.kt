package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.FeedbackDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Sends the feedback dialog off: tracks the submit and closes the dialog. */
class FeedbackSubmitClickListener(private val dialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        trackEventWithExtras("feedback_dialog", "submit")
        dialog.dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
