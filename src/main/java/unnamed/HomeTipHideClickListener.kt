/*
 * Hides the third layout in the home fragment's binding on click and reports the click to Sensors
 * Data.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

/**
 * 首页提示区域隐藏点击监听器。
 * 点击后隐藏首页布局中的提示区域。
 *
 * @param fragment 所属的首页 Fragment，用于隐藏提示布局。
 */
class HomeTipHideClickListener(private val fragment: KuCaiEffectsHomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // GONE removes the area from layout, so the space it took is freed as well.
        fragment.binding.layoutThree.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
