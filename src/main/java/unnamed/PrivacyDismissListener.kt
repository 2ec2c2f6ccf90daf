/*
 * Closes the privacy dialog on click, reports a refusal (false) to its listener if one is set,
 * then records the click.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.ShuhongPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDismissListener(private val dialog: ShuhongPrivacyDialog) :
	View.OnClickListener {
	override fun onClick(v: View) {
		// 关闭弹窗，回调结果
		dialog.dismiss()
		dialog.listener?.onResult(false)
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}
}
