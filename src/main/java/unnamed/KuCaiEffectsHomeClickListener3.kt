/*
 * On click, hides layoutThree in the fragment's binding and reports the click to analytics; this
 * listener never makes the layout visible again.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class KuCaiEffectsHomeClickListener3(private val fragment: KuCaiEffectsHomeFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.run {
            layoutThree.visibility = View.GONE
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
