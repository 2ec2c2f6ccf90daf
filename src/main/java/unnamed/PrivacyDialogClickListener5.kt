/*
 * Agree button: closes the privacy dialog, reports true to its listener and then tracks the click.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.TanfengPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 同意按钮点击监听
 */
class PrivacyDialogClickListener5(private val dialog: TanfengPrivacyDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        // With no listener set, the click only dismisses the dialog.
        dialog.listener?.onResult(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
