/*
 * Plays the first ringtone of the daily special song list when the clicked view is tapped, and
 * reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DailySpecialSongClickListener(
    val activity: DailySpecialSongActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 is read only after the emptiness check, so an empty list plays nothing.
        val ringtones = activity.ringtoneAdapter.data as ArrayList<ThemeData>
        if (ringtones.isNotEmpty()) {
            activity.playRingtone(0, ringtones[0])
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
