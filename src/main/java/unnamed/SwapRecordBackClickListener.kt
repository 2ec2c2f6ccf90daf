/*
 * Routes the back-button tap through the activity's own onBackPressed handling, then records the
 * click for analytics.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.activity.SwapRecordActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SwapRecordBackClickListener(private val swapRecordActivity: SwapRecordActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        swapRecordActivity.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
