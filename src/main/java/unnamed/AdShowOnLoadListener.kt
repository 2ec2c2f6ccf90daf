/*
 * Shows the pending back-navigation ad once an ad finishes loading, but only when a back ad
 * exists, the channel is ready and the activity is still alive.
 */
package unnamed

import android.app.Activity
import com.eltaria.callshow.main.ad.MainAdViewModel

class AdShowOnLoadListener(
    private val model: MainAdViewModel,
    private val activity: Activity,
) : AdListener() {
    override fun onAdLoaded() {
        val backAd = model.backHandler ?: return
        if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
            backAd.show(activity)
        }
    }
}
