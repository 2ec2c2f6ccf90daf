/*
 * Drives a splash ad in the new-user flash flow. On load it shows the ad held by the view model.
 * On show it records state and shows a reward tip. On failure or close it moves on to requesting
 * permissions. The tip view is kept in the view model so that onAdClosed can hide it.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import callshow.common.view.RewardVideoAdTipView

import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.guide.flash.NewUserFlashViewModel

class FlashAdListener(
    private val model: NewUserFlashViewModel,
    private val activity: FragmentActivity
) : AdCallbacks() {
    override fun onAdLoaded() {
        model.splashAdHandler?.let { splashAdCore ->
            if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                splashAdCore.show(activity)
            }
        }
    }

    override fun onAdShowed() {
        // If the tip was already shown, a cached flag is set. Otherwise the current time is
        // recorded with the consent manager.
        if (model.tipShown) {
            CacheStore.mmkv.encode(StringDecoder.decode(""), true)
        } else {
            ConsentManager.recordTime(System.currentTimeMillis())
        }

        // Built on the top activity rather than the stored one, and it replaces any earlier tip
        // reference.
        model.rewardTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
        model.rewardTipView?.showTip(StringDecoder.decode(""), true)
    }

    override fun onAdFailed(msg: String?) {
        model.requestPermissions(activity)
    }

    /**
     * Hides and drops the tip before continuing, so the view model no longer holds the view.
     */
    override fun onAdClosed() {
        model.rewardTipView?.hide()
        model.rewardTipView = null
        model.requestPermissions(activity)
    }
}
