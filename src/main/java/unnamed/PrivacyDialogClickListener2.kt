/*
 * Click listener that dismisses the privacy dialog, reports false to its result listener when one
 * is set, then reports the click to auto-tracking.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.HezexinPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogClickListener2(
    private val dialog: HezexinPrivacyDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.listener?.onResult(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
