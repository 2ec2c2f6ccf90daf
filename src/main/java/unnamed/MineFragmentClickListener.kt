/*
 * Click handler for KuCaiMineFragment that calls CoroutineLauncher.launch with the fragment's
 * context, then reports the click to Sensors analytics.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiMineFragment

class MineFragmentClickListener(private val fragment: KuCaiMineFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        CoroutineLauncher.launch(fragment.requireContext())
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
