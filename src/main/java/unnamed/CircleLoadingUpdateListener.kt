/*
 * Feeds each animation frame's value into a circular loading view as its progress, then redraws
 * the view.
 */
package unnamed

import android.animation.ValueAnimator
import callshow.common.function.wallpaper.CircleLoadingView

class CircleLoadingUpdateListener(private val view: CircleLoadingView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val loadingView: CircleLoadingView = view
        // The cast assumes the animator produces Float values; any other value type throws here.
        loadingView.progress = animation.animatedValue as Float
        view.invalidate()
    }
}
