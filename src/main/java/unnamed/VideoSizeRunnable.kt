/*
 * Holds a video width and height and passes them to the activity's texture view when run, on
 * whichever thread runs it.
 */
package unnamed

import com.eltaria.callmodule.fakepage.activity.BaseFakeCustomThemeDetailActivity

class VideoSizeRunnable(
    val activity: BaseFakeCustomThemeDetailActivity<*>,
    val width: Int,
    val height: Int,
) : Runnable {
    override fun run() {
        activity.getTextureView().onVideoSizeChanged(width, height)
    }
}
