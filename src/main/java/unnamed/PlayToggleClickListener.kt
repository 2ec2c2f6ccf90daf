/*
 * Toggles playback on the activity's playing view model: pauses when the current state says
 * playing, resumes otherwise, tracking an event in each branch, and then reports the click to
 * Sensors analytics.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PlayToggleClickListener(private val activity: DailySpecialSongActivity) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        val isPlaying = activity.playingViewModel.playingState.value
        // If playingState holds no value yet, neither pause nor resume runs, but the click is
        // still reported below.
        isPlaying?.let { state ->
            if (state.isPlaying) {
                trackEventDefaults(StringDecoder.decode(""), event = StringDecoder.decode(""))
                activity.playingViewModel.pause2()
            } else {
                trackEventDefaults(StringDecoder.decode(""), event = StringDecoder.decode(""))
                activity.playingViewModel.resume2()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
