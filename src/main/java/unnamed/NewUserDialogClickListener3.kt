/*
 * On a click, logs a pop_click event with the dialog's popup name and a fixed module label. It
 * then starts making with the dialog's makeData, and finally reports the click to Sensors.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceNewUserDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserDialogClickListener3(private val dialog: FaceNewUserDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        Tracker.trackEvent(
            "pop_click",
            Pair("pop_name", dialog.getPopName()),
            Pair("ck_module", "制作男生同款")
        )
        dialog.startMake(dialog.makeData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
