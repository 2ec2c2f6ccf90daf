/*
 * Restarts the fragment's video view each time playback completes, so the clip plays in a loop.
 */
package unnamed

import android.media.MediaPlayer
import com.eltaria.aiface.fragment.BeautyFragment

class BeautyVideoCompletionListener(private val fragment: BeautyFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        fragment.binding.videoView.start()
    }
}
