/*
 * Click handler that dismisses the privacy dialog, reports true to its listener if one is set,
 * then logs the click for auto-tracking.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.ZhenzhenPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogClickListener6(val dialog: ZhenzhenPrivacyDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val EMPTY_FLAG = ZhenzhenPrivacyDialog.EMPTY_FLAG
        dialog.dismiss()
        dialog.listener?.onResult(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
