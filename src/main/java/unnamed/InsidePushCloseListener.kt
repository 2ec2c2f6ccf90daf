/*
 * Closes the in-app push dialog. It logs an event tagged with the dialog's style and posts an
 * event-bus message, then finishes the dialog and records the click.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.InsidePushDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class InsidePushCloseListener(private val insidePushDialog: InsidePushDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        trackEventDefaults(TextDecoder2.decode(""), insidePushDialog.styleTag(), TextDecoder2.decode(""))
        AppEventBus.post(TextDecoder2.decode(""), "")

        insidePushDialog.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
