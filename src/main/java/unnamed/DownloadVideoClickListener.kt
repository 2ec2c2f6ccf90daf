/*
 * Download button handler for the swap-success detail page: it logs a download event tagged with
 * the current preview's template name, then starts the video download.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.SwapSuccessDetailFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DownloadVideoClickListener(
    private val fragment: SwapSuccessDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val preview = fragment.currentPreview()
        EventTracker.trackEventDefaults(
            evenName = "视频下载",
            tag1 = preview?.templateName ?: "",
            page = "换脸视频预览页"
        )
        fragment.downloadVideo()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
