/*
 * Handles a click by dismissing the privacy dialog and passing true to its listener's onResult if
 * a listener is set, then reporting the click to Sensors Data.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.LonglongPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogClickListener3(val dialog: LonglongPrivacyDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.run {
            dismiss()
            listener?.onResult(true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
