/*
 * Back button during face swap compositing: logs a tracking event with the template name and a
 * source label taken from fromSource, then closes and finishes the activity.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.FaceSwapActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class FaceSwapBackListener(private val activity: FaceSwapActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val templateName = activity.templateData?.templateName ?: ""
        // Sources 3 and 4 share one label; any other value gives an empty label.
        val from = when (activity.fromSource) {
            1 -> "素材详情页"
            2 -> "非首次弹窗"
            3, 4 -> "首次弹窗"
            else -> ""
        }
        trackEventWithOptionals("视频合成", templateName, "视频合成中返回", from)
        activity.closeActivity()
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
