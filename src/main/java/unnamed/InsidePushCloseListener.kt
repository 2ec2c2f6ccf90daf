package unnamed

import android.view.View
import com.eltaria.callmodule.dialog.InsidePushDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class InsidePushCloseListener(private val insidePushDialog: InsidePushDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        trackEventDefaults(TextDecoder2.OooOo0o(""), insidePushDialog.styleTag(), TextDecoder2.OooOo0o(""))
        AppEventBus.post(TextDecoder2.OooOo0o(""), "")

        insidePushDialog.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
