/*
 * Handles a click by hiding the fragment's layoutOne view, then reporting the click to Sensors
 * Data auto-tracking.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.PinTuFragment

class PinTuHideClickListener2(val fragment: PinTuFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.layoutOne.setVisibility(View.GONE)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
