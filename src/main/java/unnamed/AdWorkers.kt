package unnamed

import android.content.Context
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/** An ad handler for the position, or null where ads are off (see AdLoader.createAdHandler). */
fun Context.createAdHandler(request: XYAdRequest, params: NativeAdViewHolder?, listener: AdEventListener2?): XYAdHandler? =
    AdLoader.createAdHandler(this, request, params, listener)

@JvmName("createAdHandlerFor")
fun createAdHandler(context: Context, request: XYAdRequest, params: NativeAdViewHolder?, listener: AdEventListener2?): XYAdHandler? =
    AdLoader.createAdHandler(context, request, params, listener)

fun createAdWorker(context: Context, request: XYAdRequest, params: NativeAdViewHolder?, listener: AdEventListener2?): XYAdHandler? =
    AdLoader.createAdHandler(context, request, params, listener)

/** Reports a click or show with its source and attribute. */
fun logFana(eventType: String, sourceType: String?, attribute: String?) = trackEventWithOptionals(eventType, sourceType, attribute)

/** Whether a loaded ad may be shown now. */
fun isAdShowEnabled(): Boolean = !AccountState.adsDisabled && !AccountState.isAdRestricted() && !AccountState.isBlocked()
