/*
 * Listener bound to one ImageBean. Each click passes that bean to the itemClick callback, then
 * reports the click to auto-tracking.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ItemClickListener(
    private val itemClick: (ImageBean) -> Unit,
    private val bean: ImageBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
