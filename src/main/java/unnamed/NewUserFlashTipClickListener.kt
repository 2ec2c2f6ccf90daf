/*
 * On click, records an event whose pairs include the dialog's tip text, runs the dialog's optional
 * confirm callback, then dismisses the dialog and reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.guide.flash.NewUserFlashTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 闪光提示弹窗点击监听器。
 * 点击后上报埋点并触发点击回调，关闭当前弹窗。
 *
 * @param dialog 所属的闪光提示弹窗，用于获取提示文字。
 */
class NewUserFlashTipClickListener(private val dialog: NewUserFlashTipDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        trackEventWithPairs(
            StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to dialog.getTipText(),
            StringDecoder.decode("") to StringDecoder.decode(""),
        )
        // The callback runs before dismiss, while the dialog is still showing; when onConfirm is
        // null, only the dismiss happens.
        dialog.onConfirm?.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
