/*
 * Countdown of 9900 ms that ticks every 100 ms. Each tick increments the activity's pendingState
 * and writes it to the face-swap progress bar, so the bar climbs by about 99 over the run.
 */
package unnamed

import android.os.CountDownTimer
import com.eltaria.aiface.activity.FaceSwapActivity
import com.eltaria.aiface.databinding.ActivityFaceSwapBinding

class FaceSwapProgressTimer(private val activity: FaceSwapActivity) : CountDownTimer(9900, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks that arrive after the activity is destroyed leave its binding views untouched.
        if (!activity.isDestroyed) {
            (activity.binding as ActivityFaceSwapBinding).progressBar.progress = ++activity.pendingState
        }
    }

    override fun onFinish() {}

}
