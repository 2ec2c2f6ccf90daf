/*
 * Drives a preloaded reward ad for the theme view model. It shows the ad once it loads, puts up a
 * tip view while the ad is showing, and hides and clears that tip when the ad closes.
 */
package unnamed

import android.app.Activity
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.vm.ThemeShowAdViewModel

class ThemeShowAdListener(
    val viewModel: ThemeShowAdViewModel,
    val activity: Activity
) : AdListener() {

    override fun onAdLoaded() {
        val adHandler = viewModel.preloadAdHandler
        // Showing needs a preloaded handler, a ready channel and an activity that is neither
        // finishing nor destroyed. Otherwise the loaded ad is not shown.
        if (adHandler != null && DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
            adHandler.show(activity)
        }
    }

    override fun onAdClosed() {
        viewModel.rewardTipView?.hide()
        viewModel.rewardTipView = null
    }

    override fun onAdShowed() {
        // The tip is attached to the current top activity, which may not be the activity passed
        // in.
        viewModel.rewardTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
        viewModel.rewardTipView?.showTip(StringDecoder.decode(""), true)
    }
}
