/*
 * Ad callbacks for the new-user unlock flow. When the model's ad loads, it is shown on the top
 * activity. A close and each failure callback shown here all grant the reward through
 * NewUserUnlockViewModel.notifyRewardGranted.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.guide.unlock.NewUserUnlockViewModel
import com.xiang.yun.major.adcore.core.XYAdHandler

class NewUserUnlockAdListener(
    private val model: NewUserUnlockViewModel
) : AdCallbacks() {
    override fun onAdLoaded() {
        val adHandler: XYAdHandler? = model.adHandler
        if (adHandler != null) {
            val activity: Activity? = ActivityUtils.getTopActivity()
            // The ad is shown only when the channel is ready and the top activity exists and is
            // neither destroyed nor finishing; otherwise nothing happens here.
            if (DeviceInfoHelper.isChannelReady() && activity != null &&
                !activity.isDestroyed &&
                !activity.isFinishing
            ) {
                adHandler.show(activity)
            }
        }
    }

    override fun onAdClosed() {
        StringDecoder.decode("")
        NewUserUnlockViewModel.notifyRewardGranted(model)
    }

    override fun onAdShowFailed() {
        NewUserUnlockViewModel.notifyRewardGranted(model)
    }

    override fun onAdShowFailed(lw: AdError2?) {
        NewUserUnlockViewModel.notifyRewardGranted(model)
    }

    override fun onAdFailed(msg: String?) {
        NewUserUnlockViewModel.notifyRewardGranted(model)
    }
}
