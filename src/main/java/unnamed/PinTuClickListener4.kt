/*
 * Click on the fourth template: selects templates[3] on the PinTuFragment, opens the image picker,
 * then reports the click to SensorsData.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.PinTuFragment

class PinTuClickListener4(private val fragment: PinTuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            selectedTemplate = templates[3]
            launchImagePicker()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
