/*
 * Close button of the privacy dialog: dismisses it, reports false to its listener if one is set,
 * then reports the click to SensorsData.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.LonglongPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogCloseListener(private val dialog: LonglongPrivacyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.listener?.onResult(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
