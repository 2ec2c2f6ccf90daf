/*
 * Asks the user to watch a full-screen video ad and reports the outcome through block. It reports
 * true when the ad closes or when ads are disabled or restricted. It reports false when the user
 * taps close, or when loading or showing fails after the tap. The ad starts loading in onCreate,
 * before any tap. The isClick and isLoadFailed flags settle the race between that async load and
 * the user's tap. Every outcome passes through callback, which calls block and then dismisses.
 */
package com.eltaria.callmodule.ui.dialog

import android.app.Activity
import android.os.Bundle
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogSupportAuthorBinding
import com.eltaria.callmodule.ui.view.NewAdTipView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.Analytics2
import unnamed.AccountState
import unnamed.NativeAdViewHolder
import unnamed.TextDecoder2

/**
 * 说明:支持作者弹框
 */
class SupportAuthorDialog(
        val activity: Activity,
        val block: (Boolean) -> Unit  //是否成功
) : BindingDialog<DialogSupportAuthorBinding>(activity){
    private var mAdWorker: XYAdHandler? = null
    /**
     * Set on the first tap of the video button. The load callbacks use it to decide whether to act
     * now or wait.
     */
    private var isClick: Boolean = false
    /**
     * Remembers a load or show failure that happens before the tap, so showVideoAd can report
     * false at once.
     */
    private var isLoadFailed: Boolean = false
    private var newAdTipView: NewAdTipView? = null

    /**
     * Keeps reporting and closing together for every outcome.
     */
    private fun callback(isSuccess: Boolean) {
        block(isSuccess)
        dismiss()
    }

    private fun loadVideoAd() {
        // With ads disabled or restricted, no handler is made. showVideoAd checks the same flags
        // and reports true instead.
        if (AccountState.adsDisabled || AccountState.isAdRestricted()) {
            return
        }
        val adParams = NativeAdViewHolder()
        // No container is given, so the ad is not placed in this dialog's layout.
        adParams.adContainer = null
        val adRequest = XYAdRequest(TextDecoder2.decode(""))
        mAdWorker = XYAdHandler(activity, adRequest, adParams, object: AdCallbacks(){
            override fun onAdLoaded() {
                if (!activity.isDestroyed) {
                    // For example, if the user taps at 0s and the ad loads at 2s, isClick is
                    // already true and the ad is shown here. If the load finishes first, the ad
                    // waits for the tap.
                    if (isClick) {
                        mAdWorker?.show(activity)
                    }
                }
            }

            // A failure before the tap is only stored. After the tap, it is reported at once.
            override fun onAdFailed(message: String) {
                //加载失败，点击再回调
                isLoadFailed = true
                if (isClick) {
                    callback(false)
                }
            }

            override fun onAdShowFailed() {
                //也要算加载失败
                isLoadFailed = true
                if (isClick) {
                    callback(false)
                }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                // A new tip view is made for each show and is hidden again in onAdClosed.
                newAdTipView = NewAdTipView(activity)
                newAdTipView?.showAdTip()
            }

            // Closing the ad counts as success however much of it was watched.
            override fun onAdClosed() {
                super.onAdClosed()
                if (newAdTipView != null) {
                    newAdTipView?.hideAdTip()
                }
                //关闭后回调成功
                callback(true)
            }

            override fun onAdClicked() {}
        })
        mAdWorker?.load()
    }

    private fun showVideoAd() {
        if (AccountState.adsDisabled || AccountState.isAdRestricted()) {
            callback(true)
            dismiss()
            return
        }
        // If the load is still pending, isLoadFailed is false. In that case, onAdLoaded sees
        // isClick and shows the ad when it arrives.
        if (isLoadFailed) {
            //加载失败，点击返回false
            callback(false)
        } else {
            mAdWorker?.show(activity)
        }
    }

    override fun initBinding() {
        binding = DialogSupportAuthorBinding.bind(layoutInflater.inflate(R.layout.dialog_support_author,
                null,
                false))
    }

    override fun initView() {
        binding.viewGoVideo.also { v ->
            v.setGotoVideo()
            v.setOnClickListener {
                isClick = true
                showVideoAd()
            }
        }
        // Leaving without watching reports false.
        binding.viewClose.setOnClickListener {
            callback(false)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setWrapContent()
        loadVideoAd()
        // The page name is sent under Analytics2.keyTrackParam in an event named
        // Analytics2.keyTrackName.
        val page = TextDecoder2.decode("")
        val key = Analytics2.keyTrackParam
        // Errors in building or sending the event are caught, so tracking cannot stop the dialog
        // from opening.
        try {
            val properties = JSONObject()
            properties.put(key, page)
            SensorsDataAPI.sharedInstance().track(Analytics2.keyTrackName, properties)
        } catch (e: Exception) {
            val errorMessage = TextDecoder2.decode("") + e.message
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the ad handler when the dialog leaves the window.
        mAdWorker?.destroy()
    }
}
