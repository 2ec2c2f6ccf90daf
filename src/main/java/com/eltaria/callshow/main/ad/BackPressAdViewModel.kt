/*
 * Loads a native ad into the given container for a back-press screen. It also schedules the
 * caller's block to run after a fixed delay, unless the ad was closed or the activity is finishing
 * by then. The ad handler lives as long as the view model and is destroyed in onCleared.
 */
package com.eltaria.callshow.main.ad

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.NativeAdViewHolder
import unnamed.BackPressAdListener
import unnamed.StringDecoder

class BackPressAdViewModel(application: Application) : AndroidViewModel(application) {
    val delayMillis = 3000L
    var adHandler: XYAdHandler? = null
    /**
     * Read by the delayed coroutine. It is marked volatile so a write made on another thread is
     * visible to that check.
     */
    @Volatile
    var adClosed = false

    override fun onCleared() {
        super.onCleared()
        adHandler?.destroy()
    }

    /**
     * 加载广告
     */
    fun loadBackPressFlowAd(
        activity: Activity,
        container: FrameLayout,
        block: () -> Unit
    ) {
        val adRequest = XYAdRequest(StringDecoder.decode(""))
        val adParams = NativeAdViewHolder().apply {
            adContainer = container
        }
        // Runs the block once the delay has passed, unless the ad was closed or the activity is finishing
        viewModelScope.launch(Dispatchers.Main) {
            // With delayMillis at 3000, the block runs no sooner than three seconds after this
            // call, even if the ad never loads.
            delay(delayMillis)
            if (!adClosed && !activity.isFinishing) {
                block()
            }
        }
        // The listener is given this view model, the activity and the same block, so the block can
        // be reached from the ad side as well as from the timer.
        adHandler = XYAdHandler(
            activity,
            adRequest,
            adParams,
            BackPressAdListener(this, activity, block)
        ).also {
            it.load()
        }
    }
}
