/*
 * On click, calls handleExit(false) before finishing the swap detail activity, then reports the
 * click to Sensors Data.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.SwapSuccessDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SwapSuccessClickListener(val activity: SwapSuccessDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            handleExit(false)
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
