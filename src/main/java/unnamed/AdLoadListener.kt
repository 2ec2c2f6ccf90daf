/*
 * Shows the ad held by a ringtone list ad row as soon as it loads. It does so only when the row
 * has an ad handler, the channel is ready, and the hosting activity is neither destroyed nor
 * finishing.
 */
package unnamed

import android.app.Activity
import com.eltaria.callmodule.ringtone.adapter.RingtoneItemAdapter

class AdLoadListener(
    private val holder: RingtoneItemAdapter.RingtoneAdViewHolder,
    private val activity: Activity
) : AdHelper.AdCallbackAdapter() {
    override fun onAdLoaded() {
        holder.adHandler?.apply {
            if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                show(activity)
            }
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        StringDecoder.decode("")
    }
}
