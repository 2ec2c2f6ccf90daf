/*
 * On click, asks the fragment to check camera permission, then hides layoutOne without reading any
 * result of that check, and reports the click for analytics.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class KuCaiHomeClickListener(
    val fragment: KuCaiEffectsHomeFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.checkCameraPermission()

        val binding = fragment.binding
        binding.layoutOne.setVisibility(View.GONE)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
