/*
 * Handles the start button of the age-change screen: it logs a start event, then asks the
 * fragment's view model to show an unlock ad with ChangeAgeFaceTipCallback receiving the outcome,
 * and finally reports the click to the Sensors auto-tracker.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.ChangeAgeFaceTipCallback
import com.eltaria.aiface.fragment.ChangeAgeFragment
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeAgeClickListener2(@JvmField val fragment: ChangeAgeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        SensorTracker.trackEventDefaults("变换年龄", null, "开始变换", null, 8)
        fragment.vm.showUnlockAd(
            fragment.requireActivity(),
            "80070",
            false,
            "",
            true,
            "功能准备中，请不要中途退出",
            ChangeAgeFaceTipCallback(fragment)
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
