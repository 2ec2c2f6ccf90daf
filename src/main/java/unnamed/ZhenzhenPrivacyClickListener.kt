/*
 * Dismisses the privacy dialog on click and reports false to its listener, if one is set, before
 * tracking the click.
 */
package unnamed

import android.view.View
import callshow.common.dialog.privacy.ZhenzhenPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 隐私弹窗点击监听器。
 * 点击后关闭弹窗，并以 false 通知弹窗的回调。
 *
 * @param dialog 所属的隐私弹窗。
 */
class ZhenzhenPrivacyClickListener(private val dialog: ZhenzhenPrivacyDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        // The listener is notified after dismiss, so the dialog is already closed when it runs.
        dialog.listener?.onResult(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
