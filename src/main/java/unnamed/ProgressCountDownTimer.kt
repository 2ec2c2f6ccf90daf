/*
 * Moves the launch screen's progress bar forward by one step on each timer tick, never past
 * maxProgress.
 */
package unnamed

import android.os.CountDownTimer

import com.eltaria.callshow.module.launch.LaunchActivity

class ProgressCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: LaunchActivity,
    private val maxProgress: Int
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Ticks can still arrive after the activity is destroyed, so they are skipped then and its
        // views are left untouched.
        if (activity.isDestroyed) {
            return
        }
        activity.let {
            it.launchProgress++
            if (it.launchProgress > maxProgress) {
                it.launchProgress = maxProgress
            }
            val num = it.launchProgress
            it.progressBar?.progress = num
        }
    }

    override fun onFinish() {
        activity.logTag
        StringDecoder.decode("")
    }
}
