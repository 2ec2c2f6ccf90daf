/*
 * When the player reports completion, starts the fragment's video view again, so the clip keeps
 * playing in a loop.
 */
package unnamed

import android.media.MediaPlayer
import com.eltaria.aiface.databinding.FragmentFixPictureBinding
import com.eltaria.aiface.fragment.FixPictureFragment

class FixPictureCompletionListener(private val fragment: FixPictureFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        (this.fragment.binding as FragmentFixPictureBinding).videoView.start()
    }
}
