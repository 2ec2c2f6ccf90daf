/*
 * Closes the daily special song activity on click, then passes the clicked view to Sensors Data
 * auto-tracking.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DailySongClickListener(val activity: DailySpecialSongActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
