/*
 * On click, sets the fragment's binding.layoutTwo to GONE, so it takes no layout space, and
 * reports the click to Sensors Data.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class HomeFragmentClickListener(val fragment: KuCaiEffectsHomeFragment): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            binding.layoutTwo.setVisibility(View.GONE)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
