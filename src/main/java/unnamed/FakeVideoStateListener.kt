/*
 * Forwards video player events to the fake video detail fragment. The start of buffering shows a
 * message, and the end of buffering calls onLoadStart. A user pause shows the cover image and a
 * resume hides it.
 */
package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoDetailFragment
import com.eltaria.callmodule.ui.media.VideoPlayerView

class FakeVideoStateListener(val fragment: BaseFakeVideoDetailFragment<*>) :
    VideoPlayerView.OnVideoStateListener {
    override fun onBufferingStart(playbackPosition: Int) {
        fragment.showMessage(StringObfuscation.deobfuscate(""))

    }

    override fun onBufferingEnd(playbackPosition: Int) {
        fragment.onLoadStart()
    }

    /**
     * The start of rendering gets no reaction.
     */
    override fun onRenderingStart(playbackPosition: Int) {

    }

    override fun onUserPause() {
        // When the fragment has no cover view, pausing and resuming change nothing.
        fragment.getCoverImageView()?.let { CommonUtils.setVisible(it) }
    }

    override fun onUserResume() {
        fragment.getCoverImageView()?.let { CommonUtils.setGone(it) }
    }
}
