/*
 * Confirms the new-user flash tip. It logs an event carrying the tip text, runs the optional
 * confirm callback, then dismisses the dialog and records the click.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.guide.flash.NewUserFlashTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserFlashTipClickListener2(private val newUserFlashTipDialog: NewUserFlashTipDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        trackEvent(
            name = TextDecoder2.decode(""),
            TextDecoder2.decode("") to TextDecoder2.decode(""),
            TextDecoder2.decode("") to newUserFlashTipDialog.getTipText(),
            TextDecoder2.decode("") to TextDecoder2.decode(""),
        )

        // onConfirm runs before dismiss, so it executes while the dialog is still showing; a null
        // callback is skipped.
        newUserFlashTipDialog.onConfirm?.invoke()
        newUserFlashTipDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
