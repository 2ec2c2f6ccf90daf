/*
 * Dismisses the privacy dialog first, then passes true to its listener if one is set, and finally
 * reports the click.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.ShuhongPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogClickListener4(private val dialog: ShuhongPrivacyDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        val l = dialog.listener
        if (l != null) {
            l.onResult(true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
