/*
 * Turns a rewarded ad's callbacks into one boolean result for the face swap flow. Loading shows
 * the ad only into a live activity, closing reports whether any reward event arrived, and each
 * failure callback reports false.
 */
package unnamed

import android.app.Activity
import com.eltaria.aiface.vm.FaceSwapViewModel

class RewardAdCallback(
    private val activity: Activity,
    private val model: FaceSwapViewModel,
    private val callback: (ad: Boolean) -> Unit
) : AdCallbacks() {

    /**
     * Set by any of the three completion events and read only when the ad closes.
     */
    private var rewarded = false

    override fun onAdClosed() {
        callback.invoke(rewarded)
    }

    override fun onAdFailed(errMsg: String?) {
        callback.invoke(false)
    }

    override fun onAdLoaded() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            model.interstitialAdHandler?.show(activity)
        }
    }

    override fun onAdShowFailed() {
        callback.invoke(false)
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
        rewarded = true
    }

    override fun onStimulateSuccess() {
        super.onStimulateSuccess()
        rewarded = true
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        rewarded = true
    }

    override fun onAdShowFailed(error: AdErrorInfo?) {
        callback.invoke(false)
    }
}
