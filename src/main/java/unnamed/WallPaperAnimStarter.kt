/*
 * When run, starts the screen's animations: a 1.5 s animator on a float property of animView from
 * 0 to minus the view's width, stored on the activity with a listener attached, then a tracking
 * event, then a 0-to-1 loading animator handed to loadingView.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import callshow.common.function.wallpaper.WallPaperAnimActivity
import java.util.Random

class WallPaperAnimStarter(private val activity: WallPaperAnimActivity) : Runnable {
    override fun run() {
        val binding = activity.binding
        //动画效果
        activity.animator = ObjectAnimator.ofFloat(binding.animView, StringDecoder.decode(""), 0F, -binding.animView.width.toFloat())
        activity.animator?.duration = 1500
        activity.animator?.start()

        activity.animator?.addListener(WallPaperAnimListener(activity))
        SensorsTrackUtils.trackCustomEventDefaults(StringDecoder.decode(""), StringDecoder.decode(""))

        val loadingView = binding.loadingView

//loading效果
        val loadingAnimator = ValueAnimator.ofFloat(0f, 1f)
        // nextInt(500) adds 0 to 499 ms, so the loading effect lasts between 1500 and 1999 ms.
        loadingAnimator.duration = 1500+ Random().nextInt(500).toLong()
        loadingAnimator.start()
        loadingAnimator.addUpdateListener(CircleLoadingUpdateListener(loadingView))
        loadingView.animator = loadingAnimator
    }
}
