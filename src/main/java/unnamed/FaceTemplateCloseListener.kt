/*
 * Close button of FaceTemplateDialog: logs a pop_click event for the popup, finishes the dialog,
 * then posts EVENT_MAIN_SHOW_INSERT_AD with code 80105 on the EventBus.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceTemplateDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class FaceTemplateCloseListener(private val dialog: FaceTemplateDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        trackEventWithPairs(
            "pop_click",
            "pop_name" to "每日非首次弹窗",
            "ck_module" to "关闭"
        )
        dialog.finish()
        EventBus.post("EVENT_MAIN_SHOW_INSERT_AD", "80105")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
