package unnamed

import android.os.CountDownTimer
import com.eltaria.aiface.activity.FaceSwapActivity

class FaceSwapProgressTimer(private val activity: FaceSwapActivity) : CountDownTimer(9900, 100) {
    override fun onTick(millisUntilFinished: Long) {
        if (!activity.isDestroyed) {
            activity.binding.progressBar.progress = ++activity.pendingState
        }
    }

    override fun onFinish() {}

}
