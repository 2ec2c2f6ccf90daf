/*
 * Moves a bottom tab bar to the tapped tab's index, then records the click for analytics.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.simple.view.BottomTabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BottomTabClickListener(val tabLayout: BottomTabLayout) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each tab view must carry its Int index as its tag, or this cast throws.
        val index = v.tag as Int
        tabLayout.position = index
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
