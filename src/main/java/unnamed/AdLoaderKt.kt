/*
 * Builds and starts ad handlers for a unit id. loadAd and loadAdWithoutContainer both go through
 * createAdHandler, which returns null unless DeviceInfoHelper.isChannelReady() is true. Each
 * stores the handler on the listener and calls load() only when AdLoadChecker.isReady approves it.
 * The handler must be stored first because AdLoadListener.onAdLoaded shows the ad through it.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

object AdLoader {
    @JvmStatic
    @JvmOverloads
    fun loadAd(
        context: Context,
        adUnitId: String,
        adContainer: ViewGroup,
        adEventListener: AdLoadListener = EmptyAdHandlerSubclass()
    ): XYAdHandler? {
        val nativeAdViewHolder = NativeAdViewHolder()
        nativeAdViewHolder.adContainer = adContainer
        val xyAdRequest = XYAdRequest(adUnitId)
        val adHandler = createAdHandler(context, xyAdRequest, nativeAdViewHolder, adEventListener)
        // Assigned even when adHandler is null, so a reused listener loses any handler from an
        // earlier call.
        adEventListener.handler = adHandler
        if (adHandler != null) {
            if (AdLoadChecker.isReady("", adHandler)) {
                adHandler.load()
            }
        }
        return adHandler
    }

    @JvmStatic
    @JvmOverloads
    fun createAdHandler(
        context: Context,
        xyAdRequest: XYAdRequest,
        nativeAdViewHolder: NativeAdViewHolder?,
        adEventListener: AdEventListener2?,
    ): XYAdHandler? {
        if (!DeviceInfoHelper.isChannelReady()) {
            return null
        }
        return XYAdHandler(context, xyAdRequest, nativeAdViewHolder, adEventListener)
    }

    @JvmStatic
    @JvmOverloads
    fun loadAdWithoutContainer(
        context: Context,
        unitId: String,
        adEventListener: AdLoadListener
    ): XYAdHandler? {
        val xyAdRequest = XYAdRequest(unitId)
        val adHandler = createAdHandler(context, xyAdRequest, null, adEventListener)
        adEventListener.handler = adHandler
        if (adHandler != null) {
            if (AdLoadChecker.isReady("", adHandler)) {
                adHandler.load()
            }
        }
        return adHandler
    }


    /**
     * Loaded ads are shown on the current top activity. If handler was never set, onAdLoaded shows
     * nothing.
     */
    abstract class AdLoadListener : AdListener() {
        var handler: XYAdHandler? = null

        override fun onAdLoaded() {
            this.handler?.show(ActivityUtils.getTopActivity())
        }
    }
}
