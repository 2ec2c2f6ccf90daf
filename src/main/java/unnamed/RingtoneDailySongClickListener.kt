/*
 * Opens the daily special song page through ARouter from a ringtone category fragment, then passes
 * the click to Sensors Data's view-click tracking.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Opens the daily special song from the ringtone page. */
class RingtoneDailySongClickListener(private val fragment: RingtoneCategoryFrag) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        ARouter.getInstance().build("/callshow/DailySpecialSongActivity").navigation(fragment.requireContext())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
