/*
 * Click listener that hides the fragment's layoutTwo with GONE, so it no longer takes space, and
 * then reports the click to the auto-track helper.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class KuCaiEffectsHomeClickListener(val fragment: KuCaiEffectsHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.layoutTwo.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
