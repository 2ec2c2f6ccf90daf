package unnamed

import android.app.Activity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/** Loads an ad that shows without a container of the app's (full screen, reward, interstitial). */
object AdHelper {
    open class AdCallbackAdapter : AdListener()

    open class AdLoadListener : AdListener()

    @JvmStatic
    fun loadAdWithoutContainer(activity: Activity?, position: String, listener: AdListener): XYAdHandler =
        XYAdHandler(activity, XYAdRequest(position), null, listener).also { it.load() }
}
