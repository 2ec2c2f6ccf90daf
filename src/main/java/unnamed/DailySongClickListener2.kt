/*
 * Handles a click on the daily special song screen: it records an analytics event, then tells the
 * playing view model to move to the next song, and finally reports the click to the Sensors SDK.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DailySongClickListener2(
    private val activity: DailySpecialSongActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        EventTracker.trackEventDefaults(StringDecoder.decode(""), ckModule = StringDecoder.decode(""))
        activity.playingViewModel.playNext()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
