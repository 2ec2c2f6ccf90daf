/*
 * Turns ad events into a single boolean result: true when the ad closes, false when loading or
 * showing fails. Once loaded, the handler held in the shared reference shows the ad.
 */
package unnamed

import android.app.Activity
import unnamed.BooleanCallback2 as AdResultCallback
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref

class SplashAdListener(
    private val activity: Activity, private val adHandlerRef: Ref.ObjectRef<XYAdHandler?>,
    private val callback: AdResultCallback
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback.onResult(true)
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        callback.onResult(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // If the activity is finishing or destroyed, the ad is not shown and the callback is not
        // invoked.
        if (!activity.isFinishing && !activity.isDestroyed) {
            adHandlerRef.element?.show(activity)
        }
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        callback.onResult(false)
    }

    override fun onAdShowed() {
        super.onAdShowed()
    }

    /**
     * Unlike the no-argument overload, this one does not call the callback.
     */
    override fun onAdShowFailed(error: ErrorInfo2?) {
        super.onAdShowFailed(error)
    }
}
