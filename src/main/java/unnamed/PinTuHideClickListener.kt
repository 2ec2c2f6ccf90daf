/*
 * Click handler that hides the fragment's layoutOne view with GONE, so it also stops taking layout
 * space, and reports the click to Sensors analytics.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.PinTuFragment

class PinTuHideClickListener(val fragment: PinTuFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.layoutOne.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
