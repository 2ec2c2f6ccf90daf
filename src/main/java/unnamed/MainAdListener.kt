package unnamed

import android.app.Activity
import com.eltaria.callshow.main.ad.MainAdViewModel

class MainAdListener(
    val model: MainAdViewModel,
    val activity: Activity,
) : AdHelper.AdCallbackAdapter() {
    override fun onAdLoaded() {
        model.exitHandler?.let { adHandler ->
            val host = activity
            if (ChannelUtils.isChannelReady() && !host.isDestroyed && !host.isFinishing) {
                adHandler.show(host)
            }
        }
    }

    override fun onAdClosed() {
        MainAdViewModel.finishAd(activity)
    }

    override fun onAdShowFailed() {
        MainAdViewModel.finishAd(activity)
    }

    override fun onAdFailed(msg: String?) {
        MainAdViewModel.finishAd(activity)
    }

    override fun onAdShowFailed(lw: ErrorInfo?) {
        MainAdViewModel.finishAd(activity)
    }
}
