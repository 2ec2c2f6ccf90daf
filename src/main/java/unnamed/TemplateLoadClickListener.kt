/*
 * Click handler for the daily non-first popup that logs a pop_click event, shows a loading tip and
 * a do-not-exit cancel tip wired to LoadCancelCallback, then reports the click to Sensors Data.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceTemplateDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateLoadClickListener(private val dialog: FaceTemplateDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {
        trackEventWithPairs(
            "pop_click",
            "pop_name" to "每日非首次弹窗",
            "ck_module" to "查看更多模板"
        )
        dialog.showLoadingTip("模板加载中")
        dialog.showCancelTip("模板加载中，请勿中途退出", LoadCancelCallback(dialog))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
