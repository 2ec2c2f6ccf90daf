/*
 * Click listener that finishes the fake web theme detail activity and then reports the click to
 * the auto-track helper.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.activity.FakeWebThemeDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FakeWebThemeCloseListener(
    val activity: FakeWebThemeDetailActivity
): View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
