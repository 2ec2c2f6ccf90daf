/*
 * Observes ringtone playback state and updates or clears the fragment's list highlight depending
 * on the category.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.bean.PlayingState
import com.eltaria.callmodule.ringtone.fragment.RingtoneListFrag

class RingtoneStateObserver(
    val frag: RingtoneListFrag
) : Observer<PlayingState?> {

    override fun onChanged(playingState: PlayingState?) {
        // A null state throws here. When the category matches, a negative position changes
        // nothing; when it doesn't match, the highlight is cleared.
        if (frag.categoryId == playingState!!.categoryId) {
            if (playingState.position >= 0) frag.adapter.updatePlayingState(playingState)
        } else {
            frag.adapter.clearPlayingState()
        }
    }

}
