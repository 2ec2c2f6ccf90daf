package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Logs a tracking event, then asks the activity's playing view model to play the previous song.
 */
class PreviousClickListener(val activity: DailySpecialSongActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        trackEventDefaults(name = StringDecoder.decode(""), event = StringDecoder.decode(""))
        activity.playingViewModel.playPrevious()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
