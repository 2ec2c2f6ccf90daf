/*
 * Click listener that runs the supplied block, then reports the click to Sensors Data
 * auto-tracking.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BlockClickListener(
    private val block: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        block()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
