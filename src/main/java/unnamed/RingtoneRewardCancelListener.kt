/*
 * Handles the ringtone reward tip's cancel button: it dismisses the dialog and passes false to the
 * result callback when one is set.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.dialog.RingtoneRewardTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RingtoneRewardCancelListener(val dialog: RingtoneRewardTipDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        dialog.resultCallback?.invoke(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
