/*
 * Shows the unlock dialog's ad as soon as it loads, but only when DeviceInfoHelper reports the
 * channel ready and the host activity is neither destroyed nor finishing.
 */
package unnamed

import android.app.Activity
import com.eltaria.callmodule.guide.unlock.UnlockSuccessDialog

class UnlockAdListener(private val dialog: UnlockSuccessDialog) : AdListener() {
    override fun onAdLoaded() {
        dialog.adHandler?.run {
            val context: Activity = dialog.requireActivity()
            if (DeviceInfoHelper.isChannelReady() && !context.isDestroyed && !context.isFinishing)
                show(context)
        }
    }

    /**
     * Load failures are ignored.
     */
    override fun onAdFailed(message: String?) {
    }
}
