/*
 * Handles the privacy dialog's disagree button: it dismisses the dialog, then reports false to the
 * listener if one is set.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.TanfengPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogDisagreeListener(val dialog: TanfengPrivacyDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        dialog.listener?.onResult(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
