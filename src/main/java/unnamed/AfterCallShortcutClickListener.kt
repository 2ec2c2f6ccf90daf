/*
 * On click, reports an event, opens a page through a shortcut intent built from a DIALOG_CALL
 * ShortcutParcel, then finishes the dialog.
 */
package unnamed

import android.view.View
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import com.eltaria.callmodule.dialog.AfterCallDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 点击后上报事件，通过快捷方式打开页面并关闭当前弹窗
 */
class AfterCallShortcutClickListener(private val dialog: AfterCallDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // The third argument is the label AfterCallDialog derives from the dialog's isAfterOffHook
        // flag.
        trackEventWithExtras(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            AfterCallDialog.getLabel(dialog.isAfterOffHook)
        )
        dialog.startActivity(
            ShortcutIntentHelper.createExtrasIntent(
                (dialog),
                ShortcutParcel(
                    ShortcutType.DIALOG_CALL,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    ""
                )
            )
        )
        // The dialog closes only after the new page has been requested. The click is then passed
        // to the analytics SDK's view-click tracking.
        dialog.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
