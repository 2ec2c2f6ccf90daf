/*
 * Reacts to ad events for the back-press flow: a loaded ad is shown only while the activity isn't
 * finishing and MainBackPressed.adShown is set, and load or show failures run the callback
 * instead.
 */
package unnamed

import android.app.Activity
import com.eltaria.callshow.main.MainBackPressed
import com.eltaria.callshow.main.ad.BackPressAdViewModel

class BackPressAdListener2(
    val model: BackPressAdViewModel,
    val activity: Activity,
    val callback: () -> Unit
) : AdListener() {
    override fun onAdShowFailed() {
        callback()
    }

    override fun onAdLoaded() {
        model.adClosed = true
        if (!activity.isFinishing && MainBackPressed.adShown) {
            model.adHandler?.show(activity)
        }
    }

    override fun onAdShowed() {
    }

    override fun onAdFailed(msg: String?) {
        callback()
    }
}
