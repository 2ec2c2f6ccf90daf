/*
 * Handles the feedback dialog's button click: it records a tracking event, launches a coroutine
 * with the dialog's host activity and reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.FeedbackDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FeedbackDialogClickListener(val dialog: FeedbackDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""))
        CoroutineLauncher.launch(dialog.requireActivity())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
