/*
 * Handles clicks in the mine fragment by launching CoroutineLauncher with the fragment's context
 * and then reporting the click to Sensors Data tracking.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiMineFragment

/**
 * “我的”界面点击事件监听器。
 */
class KuCaiMineClickListener(
    private val fragment: KuCaiMineFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        CoroutineLauncher.launch(fragment.requireContext())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
