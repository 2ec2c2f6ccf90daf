/*
 * Toggles ringtone playback on tap. It reads the current playing state, then logs an action and
 * pauses if playing, or logs an action and resumes if not.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RingtoneCategoryPlayClickListener(private val ringtoneCategoryFrag: RingtoneCategoryFrag) : View.OnClickListener {

    override fun onClick(view: View?) {
        val playingState = ringtoneCategoryFrag.playingViewModel?.playingState?.value
        // With no view model or no state value yet, nothing is toggled, though the click is still
        // tracked.
        if (playingState != null) {
            if (playingState.isPlaying) {
                trackAction(TextDecoder2.decode(""), content = TextDecoder2.decode(""))
                ringtoneCategoryFrag.playingViewModel?.pause2()
            } else {
                trackAction(TextDecoder2.decode(""), content = TextDecoder2.decode(""))
                ringtoneCategoryFrag.playingViewModel?.resume2()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
