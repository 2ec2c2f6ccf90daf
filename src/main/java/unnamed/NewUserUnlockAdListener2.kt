/*
 * Reacts to ad callbacks for a NewUserUnlockViewModel. When an ad loads, it shows
 * countDownAdHandler's ad on the top activity if allowed. When the ad shows, it stores a flag in
 * KeyValueStore and displays a reward tip view. On close it removes the tip; on close and on every
 * failure it calls NewUserUnlockViewModel.loadAd for another ad.
 */
package unnamed

import android.app.Activity
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.guide.unlock.NewUserUnlockViewModel

class NewUserUnlockAdListener2(val viewModel: NewUserUnlockViewModel):AdCallbacks(){

    override fun onAdClosed() {
        StringDecoder.decode("")
        viewModel.rewardVideoTipView?.hide()
        viewModel.rewardVideoTipView = null
        NewUserUnlockViewModel.loadAd(viewModel)
    }

    override fun onAdFailed(msg: String?) {
        (StringDecoder.decode("") + msg)
        NewUserUnlockViewModel.loadAd(viewModel)
    }

    override fun onAdLoaded() {
        StringDecoder.decode("")
        viewModel.countDownAdHandler?.run {
            val activity: Activity? = ActivityUtils.getTopActivity()
            // Shows only if DeviceInfoHelper allows ads and a top activity exists that is neither
            // finishing nor destroyed.
            if (DeviceInfoHelper.canShowAd() && activity != null && !activity.isDestroyed && !activity.isFinishing) {
                show(activity)
            }
        }
    }

    override fun onAdShowFailed() {
        StringDecoder.decode("")
        NewUserUnlockViewModel.loadAd(viewModel)
    }

    override fun onAdShowed() {
        StringDecoder.decode("")
        KeyValueStore.store.encode(StringDecoder.decode(""), true)
        // The tip view is kept on the view model so onAdClosed can hide and release it.
        viewModel.rewardVideoTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
        viewModel.rewardVideoTipView?.showTip(StringDecoder.decode(""), true)

    }

    override fun onAdShowFailed(error: AdError2?) {
        StringDecoder.decode("")+ error?.message
        NewUserUnlockViewModel.loadAd(viewModel)
    }
}
