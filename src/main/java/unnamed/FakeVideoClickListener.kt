/*
 * Click handler for an item in the fake custom video list; onClick only reports the click to the
 * analytics auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCustomVideoAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FakeVideoClickListener(private val adapter: BaseFakeCustomVideoAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
