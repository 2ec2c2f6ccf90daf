/*
 * Ad handler that wraps a caller's AdEventListener2 so an ad is shown as soon as it loads. At
 * construction it installs a forwarding listener, and events reported to that listener are passed
 * on to the caller's listener. A successful load also calls show on the stored activity. Failures
 * with no message, skipped videos and reward completion are not passed on.
 */
package com.eltaria.callmodule.data.model

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdEventListener2
import unnamed.NativeAdViewHolder

class PreloadAdWorker(
    val activity: Activity?,
    request: XYAdRequest,
    adCacheStrategy: NativeAdViewHolder,
    val helper: BaseViewHolder,
    val listener: AdEventListener2
) : XYAdHandler(activity, request, adCacheStrategy) {

    /**
     * Runs after the base constructor, so the forwarding listener is installed before the caller
     * can use the new instance.
     */
    init {
        setAdListener(getIAdListener(listener))
    }

    private fun getIAdListener(adEventListener2: AdEventListener2): AdEventListener2 {
        return object : AdEventListener2 {
            override fun onAdFailed(errorMsg: String?) {
                // A failure with a null message is dropped, and the caller gets no callback for
                // it.
                if (errorMsg != null) {
                    adEventListener2.onAdFailed(errorMsg)
                }
            }

            override fun onAdLoaded() {
                // The caller hears of the load before show runs, and show uses the activity from
                // construction, which may be null.
                adEventListener2.onAdLoaded()
                show(activity)
            }

            override fun onAdShowed() {
                adEventListener2.onAdShowed()
            }

            override fun onAdShowFailed() {
                adEventListener2.onAdShowFailed()
            }

            override fun onAdClicked() {
                adEventListener2.onAdClicked()
            }

            override fun onAdClosed() {
                adEventListener2.onAdClosed()
            }

            override fun onVideoFinish() {
                adEventListener2.onVideoFinish()
            }

            override fun onStimulateSuccess() {
                adEventListener2.onStimulateSuccess()
            }

            /**
             * These two events stop here and never reach the caller's listener.
             */
            override fun onSkippedVideo() {}
            override fun onRewardFinish() {}
        }
    }
}
