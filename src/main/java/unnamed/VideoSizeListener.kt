/*
 * Handles video size changes by posting a task with the new width and height to the activity's
 * texture view, so the task runs on the UI thread.
 */
package unnamed

import android.view.TextureView
import com.eltaria.callmodule.fakepage.activity.BaseFakeCustomThemeDetailActivity
import com.eltaria.callmodule.ui.media.BaseVideoPlayer

class VideoSizeListener(private val activity: BaseFakeCustomThemeDetailActivity<*>) :
    BaseVideoPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
        val textureView: TextureView = activity.getTextureView()
        textureView.post(VideoSizeRunnable(activity, videoWidth, videoHeight))
    }
}
