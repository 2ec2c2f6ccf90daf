/*
 * Drives an ad's lifecycle in one of two modes. Built with a MainBackPressed, it saves a show
 * count when the ad loads and then shows the ad. While the ad is up it sets
 * MainBackPressed.adShown and opens BackPressFlowAdActivity, and on close it clears the flag and
 * posts an EventBus event. Built with the secondary constructor, it only shows the flow model's
 * ad, and on close it sets adClosed and runs the block.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.eltaria.callshow.main.AdShowCount
import com.eltaria.callshow.main.MainBackPressed
import com.eltaria.callshow.main.ad.BackPressAdViewModel
import com.eltaria.callshow.main.ad.BackPressFlowAdActivity

class BackPressAdListener(private val backPressed: MainBackPressed?, private val activity: Activity) :
    AdListener() {
    /**
     * Set only by the secondary constructor; every callback checks it first to pick the flow-ad
     * path.
     */
    private var flowModel: BackPressAdViewModel? = null
    private var onFlowClosed: (() -> Unit)? = null

    /** The exit flow ad shown inside BackPressFlowAdActivity: shown once loaded, [block] runs when it closes. */
    constructor(model: BackPressAdViewModel, activity: Activity, block: () -> Unit) : this(null, activity) {
        flowModel = model
        onFlowClosed = block
    }

    override fun onAdLoaded() {
        flowModel?.let {
            // The return keeps the flow path away from the show-count record and the back-press
            // handler.
            if (!activity.isFinishing) it.adHandler?.show(activity)
            return
        }
        // Overwrites any earlier record under keyTag with a count of 1 and the current time.
        MmkvStore2.mmkv.encode(
            MainBackPressed.keyTag,
            AdShowCount(
                1,
                System.currentTimeMillis()
            )
        )
        backPressed?.adHandler?.show(activity)
    }

    override fun onAdShowed() {
        if (flowModel != null) return
        MainBackPressed.adShown = true
        activity.startActivity(Intent(activity, BackPressFlowAdActivity::class.java))
    }

    override fun onAdClosed() {
        flowModel?.let {
            it.adClosed = true
            onFlowClosed?.invoke()
            return
        }
        MainBackPressed.adShown = false
        EventBus.post(StringDecoder.decode(""), 0)
    }
}
