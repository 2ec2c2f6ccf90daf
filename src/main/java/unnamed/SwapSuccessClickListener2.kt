/*
 * Handles the view-details click on a finished face swap. It logs a tracking event, and when the
 * swap state has picture results it opens the swap-success detail screen with a one-template
 * preview built from that state.
 */
package unnamed

import unnamed.Tracker as XyEventTrackUtils
import android.view.View
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplateDetail
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SwapSuccessClickListener2(@JvmField val state: AIFaceSwapState) :
    View.OnClickListener {
    override fun onClick(v: View) {
        XyEventTrackUtils.trackClickEvent("制作库", null, "查看详情点击", null, 10)
        if (state.picComps != null) {
            // One timestamp serves as the id of both the preview and its single detail entry, so
            // the two share an id.
            val id = System.currentTimeMillis()
            // The detail entry takes the first picture result's url, or an empty string if that
            // url is null, while the preview keeps templateUrl; fromSource is fixed at 5.
            CommonUtils.navigateTo(
                /**
                 * AI换脸成品详情
                 */
                "/aiface/SwapSuccessDetailActivity",
                *arrayOf<Pair<String, Any>>(
                    Pair<String, Any>(
                        "templateData",
                        AIFaceTemplatePreview(
                            state.templateName,
                            state.category.toString(),
                            true,
                            mutableListOf<AIFaceTemplateDetail>(
                                AIFaceTemplateDetail(
                                    state.templateName, state.category.toString(), true,
                                    id, state.sound, state.templateId, state.picComps?.get(0)?.url?:"", state.templateName
                                )
                            ), id, state.sound, state.templateId, state.templateUrl, state.templateName
                        )
                    ),
                    Pair<String, Any>("fromSource", 5)
                )
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
