/*
 * On a click in the swap-success detail page, logs a settings event with the preview's template
 * name. It then opens the settings and reports the click to the analytics helper.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment
import com.eltaria.aiface.fragment.SwapSuccessDetailFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PreviewSettingClickListener(private val f: SwapSuccessDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment: AbstractVideoDetailFragment<*> = f
        val preview: AIFaceTemplatePreview? = fragment.getPreview()
        // A missing preview or template name is logged as an empty string, so the event is still
        // sent.
        val name: String = preview?.templateName ?: ""
        EventTracker.trackEventWithOptionals(
            "\u6765\u7535\u79c0\u8bbe\u7f6e",
            name,
            "\u5f00\u59cb\u8bbe\u7f6e",
            "\u6362\u8138\u89c6\u9891\u9884\u89c8\u9875"
        )
        fragment.openSettings()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
