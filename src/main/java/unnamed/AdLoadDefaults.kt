package unnamed

import android.content.Context
import android.view.ViewGroup
import com.xiang.yun.major.adcore.core.XYAdHandler

/** Loads the ad [adUnitId] into [container] with the default listener, which shows it once loaded. */
fun loadAdWithDefaults(context: Context, adUnitId: String, container: ViewGroup): XYAdHandler? =
    AdLoader.loadAd(context, adUnitId, container)
