/*
 * Observer that shows a playback fraction on the progress view as a whole percent, so 0.375
 * becomes 37 because toInt truncates.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.activity.DailySpecialSongActivity

class DailySpecialSongProgressObserver(
    val activity: DailySpecialSongActivity
) : Observer<Float> {
    override fun onChanged(t: Float) {
        activity.binding.playProgressView.progress = (t * 100).toInt()
    }
}
