/*
 * Click handler for the privacy dialog that closes it, passes true to its listener and records the
 * click.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.HezexinPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogClickListener(private val dialog: HezexinPrivacyDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // Dismiss dialog
        dialog.dismiss()

        // Notify callback
        dialog.listener?.onResult(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
