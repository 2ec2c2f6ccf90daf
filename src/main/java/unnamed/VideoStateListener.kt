/*
 * Maps player state events onto a video detail fragment's UI. Buffering shows and hides a loading
 * message, a user pause shows the play icon, and a resume hides it.
 */
package unnamed

import android.widget.ImageView
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment
import com.eltaria.callmodule.ui.media.VideoPlayerView

class VideoStateListener(private val f: AbstractVideoDetailFragment<*>) :
    VideoPlayerView.OnVideoStateListener {
    override fun onBufferingStart(position: Int) {
        f.showLoading("\u89c6\u9891\u52a0\u8f7d\u4e2d...")
    }

    override fun onBufferingEnd(position: Int) {
        f.hideLoading()
    }

    override fun onUserPause() {
        val playIcon: ImageView? = f.getPlayIcon()
        if (playIcon != null) {
            CommonUtils.setVisible(playIcon)
        }
    }

    override fun onUserResume() {
        val playIcon: ImageView? = f.getPlayIcon()
        if (playIcon != null) {
            CommonUtils.setGone(playIcon)
        }
    }

    /**
     * No UI change is needed when rendering starts.
     */
    override fun onRenderingStart(position: Int) {
    }
}
