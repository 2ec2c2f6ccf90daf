/*
 * Click listener that hides the fragment's layoutOne and then reports the click to the analytics
 * SDK.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

/**
 * 点击后隐藏该布局
 */
class KuCaiEffectsHomeClickListener2(private val fragment: KuCaiEffectsHomeFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // GONE also frees the space the layout took up.
        fragment.binding.layoutOne.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
