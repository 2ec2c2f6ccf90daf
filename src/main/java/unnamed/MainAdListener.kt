package unnamed

import android.app.Activity
import com.eltaria.callshow.main.ad.MainAdViewModel

/**
 * Ad callback for the main screen. A loaded ad is shown on the activity when conditions allow. A
 * close or any failure callback navigates onward through MainAdViewModel.
 */
class MainAdListener(
    val model: MainAdViewModel,
    val activity: Activity,
) : AdHelper.AdCallbackAdapter() {
    override fun onAdLoaded() {
        model.exitHandler?.let { adHandler ->
            val host = activity
            // If the channel is not ready or the activity is finishing or destroyed, the loaded ad
            // is not shown and this callback does not navigate.
            if (DeviceInfoHelper.isChannelReady() && !host.isDestroyed && !host.isFinishing) {
                adHandler.show(host)
            }
        }
    }

    override fun onAdClosed() {
        MainAdViewModel.navigateWithParams(activity)
    }

    override fun onAdShowFailed() {
        MainAdViewModel.navigateWithParams(activity)
    }

    override fun onAdFailed(msg: String?) {
        MainAdViewModel.navigateWithParams(activity)
    }

    override fun onAdShowFailed(lw: ErrorInfo2?) {
        MainAdViewModel.navigateWithParams(activity)
    }
}
