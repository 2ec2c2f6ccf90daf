/*
 * Ties video buffering to the dialog's loading view. When buffering starts, it shows a loading
 * tip; when buffering ends, it hides the tip and resumes playback if the dialog is paused. The
 * other callbacks do nothing.
 */
package unnamed

import com.eltaria.aiface.guide.FaceTemplateDialog
import com.eltaria.callmodule.ui.media.VideoPlayerView

class FaceTemplateVideoListener(private val dialog: FaceTemplateDialog) : VideoPlayerView.OnVideoStateListener {

    override fun onRenderingStart(position: Int) {

    }

    override fun onUserResume() {

    }

    override fun onBufferingStart(position: Int) {
        dialog.binding.loadingView.showTip("视频加载中...")
    }

    override fun onBufferingEnd(position: Int) {
        dialog.binding.loadingView.hide()
        if (dialog.isPaused) {
            dialog.resumeVideo()
        }
    }

    override fun onUserPause() {

    }
}
