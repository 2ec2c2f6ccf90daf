package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.InsidePushDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * On click, logs an event tagged with the dialog's style, closes the push dialog and records the
 * click.
 */
class InsidePushClickListener(val dialog: InsidePushDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        trackEventDefaults(StringDecoder.decode(""), dialog.styleTag(), StringDecoder.decode(""))
        dialog.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
