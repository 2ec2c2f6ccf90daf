/*
 * On click, opens the fragment's gallery, hides layoutOne with GONE so it takes no layout space,
 * and reports the click to the analytics auto-tracker.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class HomeFragmentClickListener2(
    private val fragment: KuCaiEffectsHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openGallery()
        fragment.binding.layoutOne.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
