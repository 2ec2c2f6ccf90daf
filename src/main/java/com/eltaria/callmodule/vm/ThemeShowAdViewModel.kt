/*
 * Loads and shows ads through XYAdHandler objects that are tied to an Activity, keeping each kind
 * of handler in its own field. A new request of one kind first destroys the previous handler of
 * that kind. Each request builds an XYAdRequest, creates a handler with a listener and calls load
 * only when StringUtils2.isHandlerReady accepts the handler. The listener's onAdLoaded then shows
 * the ad if DeviceInfoHelper.isChannelReady is true and the activity is still alive.
 * loadAdWithCallbacks also reports results through the caller's lambdas, puts a tip view over the
 * top activity and schedules a delayed second ad in viewModelScope, while onCleared destroys all
 * four handler fields.
 */
package com.eltaria.callmodule.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdListener
import unnamed.ConfigStore
import unnamed.DeviceInfoHelper
import unnamed.ErrorInfo2
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.createAdHandler

class ThemeShowAdViewModel(application: Application) : AndroidViewModel(application) {
    private var rewardAdHandler: XYAdHandler? = null
    /**
     * Public and never assigned in this class; its only use here is the destroy call in onCleared.
     */
    var preloadAdHandler: XYAdHandler? = null
    private var callbackAdHandler: XYAdHandler? = null
    private var settingInsertAdHandler: XYAdHandler? = null

    /**
     * Built from the top activity each time an ad is shown, and dropped when the ad closes or the
     * view model is cleared.
     */
    @SuppressLint("StaticFieldLeak")
    var rewardTipView: RewardVideoAdTipView? = null

    /**
     * Wait of 10,000 ms, about 10 seconds, between scheduling the insert ad and loading it.
     */
    private var insertAdDelayMillis = 10_000L

    /**
     * ipType defaults to 3, and only the value 7 chooses the other request string.
     */
    fun loadRewardAd(context: Activity, ipType: Int = 3) {
        val debugSettings = ConfigStore.instance.debugSettings
        // Destroying the old handler first means that calling this twice leaves only the newest
        // handler alive.
        rewardAdHandler?.destroy()
        val adRequest = XYAdRequest(StringDecoder.decode(if (ipType == 7) "" else ""))
        rewardAdHandler = context.createAdHandler(adRequest, null, object : AdListener() {
            override fun onAdLoaded() {
                rewardAdHandler?.let {
                    // If the channel is not ready, the loaded ad is never shown and no listener
                    // path runs.
                    if (DeviceInfoHelper.isChannelReady()) {
                        if (context.isDestroyed || context.isFinishing) {
                            return
                        }
                        it.show(context)
                    }
                }
            }

            // Closing, either show failure and load failure all open the debug page, using the
            // debugSettings value read when this method was called.
            override fun onAdClosed() {
                debugSettings?.openDebugPage(context)
            }

            override fun onAdShowFailed() {
                debugSettings?.openDebugPage(context)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo2?) {
                debugSettings?.openDebugPage(context)
            }

            override fun onAdFailed(errorMsg: String?) {
                debugSettings?.openDebugPage(context)
            }
        })
        // Loading happens after the field is assigned, so onAdLoaded finds the new handler through
        // the field.
        rewardAdHandler?.let {
            if (StringUtils2.isHandlerReady("", it)) {
                it.load()
            }
        }
    }

    fun loadAdWithCallbacks(
        context: Activity,
        ipType: Int,
        onLoaded: () -> Unit,
        onFailed: () -> Unit
    ) {
        callbackAdHandler?.destroy()
        val adRequest = XYAdRequest(StringDecoder.decode(if (ipType == 7) "" else ""))
        callbackAdHandler = context.createAdHandler(adRequest, null, object : AdListener() {
            override fun onAdLoaded() {
                // The guard runs before onLoaded, so the caller is not told about a load on a
                // dying activity.
                if (context.isDestroyed || context.isFinishing) {
                    return
                }
                onLoaded()
                callbackAdHandler?.let {
                    if (DeviceInfoHelper.isChannelReady()) {
                        if (context.isDestroyed || context.isFinishing) {
                            return
                        }
                        it.show(context)
                    }
                }
            }

            override fun onAdShowed() {
                if (context.isDestroyed || context.isFinishing) {
                    return
                }
                // ipType values 3 to 7 each pick their own decoded text; any other value passes an
                // empty string to showTip.
                val cancelTime = when (ipType) {
                    3 -> StringDecoder.decode("")
                    4 -> StringDecoder.decode("")
                    5 -> StringDecoder.decode("")
                    6 -> StringDecoder.decode("")
                    7 -> StringDecoder.decode("")
                    else -> ""
                }
                // This uses the top activity rather than context, so the tip sits on whichever
                // screen is in front.
                rewardTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                rewardTipView?.showTip(cancelTime, false)
                // When ipType is 7, no insert ad is scheduled.
                if (ipType != 7) {
                    settingInsertAdHandler?.destroy()
                    // Because the coroutine runs in viewModelScope, clearing the view model during
                    // the delay cancels it before load.
                    viewModelScope.launch {
                        // The handler is created from the Application, and its ad is shown on the
                        // top activity found at load time.
                        settingInsertAdHandler = getApplication<Application>().createAdHandler(
                            XYAdRequest(StringDecoder.decode("")), null, object : AdListener() {
                                override fun onAdLoaded() {
                                    settingInsertAdHandler?.let {
                                        val topActivity = ActivityUtils.getTopActivity()
                                        if (DeviceInfoHelper.isChannelReady()) {
                                            if (topActivity.isDestroyed || topActivity.isFinishing) {
                                                return
                                            }
                                            it.show(topActivity)
                                        }
                                    }
                                }
                            })
                        // Wait before loading the insert ad
                        delay(insertAdDelayMillis)
                        // The field is read after the delay, so this loads whichever handler the
                        // field holds at that moment.
                        settingInsertAdHandler?.let {
                            if (StringUtils2.isHandlerReady("", it)) {
                                it.load()
                            }
                        }
                    }
                }
            }

            // Closing removes the tip and then calls onFailed, the same callback used for both
            // failure paths.
            override fun onAdClosed() {
                rewardTipView?.hide()
                rewardTipView = null
                onFailed()
            }

            override fun onAdShowFailed() {
                onFailed()
            }

            override fun onAdFailed(errorMsg: String?) {
                onFailed()
            }
        })
        callbackAdHandler?.let {
            if (StringUtils2.isHandlerReady("", it)) {
                it.load()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        settingInsertAdHandler?.destroy()
        rewardAdHandler?.destroy()
        preloadAdHandler?.destroy()
        callbackAdHandler?.destroy()
    }
}
