/*
 * Tells the wallpaper animation activity that its animation has finished once the animator ends;
 * start, cancel and repeat events are ignored.
 */
package unnamed

import android.animation.Animator
import callshow.common.function.wallpaper.WallPaperAnimActivity

class WallPaperAnimListener(
    val activity: WallPaperAnimActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // A cancelled animator also calls onAnimationEnd, so onAnimFinished runs after a cancel
        // too.
        activity.onAnimFinished()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

}
