/*
 * Click listener that logs a download event tagged with the current template name, starts the
 * fragment's video download, then reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.TemplateDetailFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateDetailClickListener(
    private val fragment: TemplateDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val preview = fragment.currentPreview()
        // A missing preview or template name is logged as an empty tag, so the event is still
        // sent.
        val templateName = preview?.templateName.orEmpty()
        EventTracker.trackEventDefaults(
            evenName = "视频下载",
            tag1 = templateName,
            page = "换脸素材详情页"
        )
        fragment.downloadVideo()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
