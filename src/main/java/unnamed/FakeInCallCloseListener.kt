/*
 * Finishes the given activity when a view is clicked, then reports that click to the Sensors Data
 * analytics auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.activity.FakeVirtualInCallActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FakeInCallCloseListener(
    private val activity: FakeVirtualInCallActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
