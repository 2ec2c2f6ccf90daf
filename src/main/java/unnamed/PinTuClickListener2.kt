/*
 * Click handler that selects the fragment's second template, opens the image picker and then
 * reports the click to auto-tracking.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.PinTuFragment

class PinTuClickListener2(
    private val fragment: PinTuFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.selectedTemplate = fragment.templates[1]
        fragment.launchImagePicker()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
