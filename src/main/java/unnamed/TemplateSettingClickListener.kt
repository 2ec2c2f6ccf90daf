/*
 * Click handler that logs a setup-start event with the current preview's template name, or an
 * empty name when there is none, then opens the fragment's settings and records the click for
 * auto-tracking.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.TemplateDetailFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateSettingClickListener(private val fragment: TemplateDetailFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val name = fragment.currentPreview?.templateName ?: ""
        trackEventWithOptionals(
            "来电秀设置",
            name,
            "开始设置",
            "换脸素材详情页"
        )
        fragment.openSettings()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
