/*
 * Handles a click in the after-call dialog: logs an analytics event labelled by whether the dialog
 * followed an off-hook state, closes the dialog, then reports the click to the auto-track helper.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.AfterCallDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AfterCallDialogClickListener(private val dialog: AfterCallDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.trackEventWithExtras(
            StringDecoder.decode(""), StringDecoder.decode(""),
            label = AfterCallDialog.Companion.getLabel(dialog.isAfterOffHook)
        )
        dialog.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
