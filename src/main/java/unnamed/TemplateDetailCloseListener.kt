/*
 * On click, posts EVENT_MAIN_SHOW_INSERT_AD with payload 80102 to the app event bus before
 * finishing the activity, then reports the click to analytics.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.TemplateDetailListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateDetailCloseListener(
    private val activity: TemplateDetailListActivity,
): View.OnClickListener {
    override fun onClick(v: View?) {
        AppEventBus.post("EVENT_MAIN_SHOW_INSERT_AD", "80102")
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
