/*
 * Puts the container in a NativeAdViewHolder, builds a handler for the ad unit, and starts loading
 * only if AdLoadChecker reports it ready.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/** Loads the ad [adUnitId] into [container]; [listener] hears how it goes. */
fun loadAd(context: Context, adUnitId: String, container: ViewGroup, listener: AdListener): XYAdHandler? {
    val holder = NativeAdViewHolder().apply { adContainer = container }
    val handler = AdLoader.createAdHandler(context, XYAdRequest(adUnitId), holder, listener) ?: return null
    // The handler is returned even when it was not loaded.
    if (AdLoadChecker.isReady("", handler)) handler.load()
    return handler
}
