/*
 * Closes the fake video list activity on click, then passes the clicked view to Sensors Data
 * auto-tracking.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.activity.BaseFakeVideoListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FakeVideoListClickListener(val activity: BaseFakeVideoListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
