/*
 * Closes the reward tip dialog, passes true to its result callback and reports the click to
 * analytics.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.dialog.RingtoneRewardTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 奖励提示弹窗点击监听器
 */
class RingtoneRewardTipClickListener(private val dialog: RingtoneRewardTipDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // A null callback is skipped, so the dialog is still dismissed without one.
        dialog.resultCallback?.invoke(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
