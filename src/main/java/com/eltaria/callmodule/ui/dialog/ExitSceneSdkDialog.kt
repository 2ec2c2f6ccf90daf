/*
 * Shows a dialog that loads a native ad into its container and shows it as soon as the ad finishes
 * loading, unless ads are turned off or limited for the account. initBinding inflates the layout,
 * initView starts the load, and the load callback clears the container before showing the new ad.
 * The handler is destroyed when the dialog leaves the window, but only if it was ever created.
 */
package com.eltaria.callmodule.ui.dialog

import android.app.Activity

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogExitSceneSdkBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AccountState
import unnamed.AdListener
import unnamed.NativeAdViewHolder
import unnamed.StringDecoder

class ExitSceneSdkDialog(val activity: Activity) : BindingDialog<DialogExitSceneSdkBinding>(activity) {
    override fun initBinding() {
        binding = DialogExitSceneSdkBinding.bind(
            layoutInflater.inflate(R.layout.dialog_exit_scene_sdk, null, false)
        )
    }
    /**
     * lateinit because setupAd can return before creating it; onDetachedFromWindow checks
     * isInitialized before calling destroy.
     */
    private lateinit var mAdWorker: XYAdHandler

    override fun initView() {
       setupAd()
    }
    private fun setupAd() {
        if (AccountState.adDisabled||AccountState.isAdLimited()) return
        val adViewHolder = NativeAdViewHolder()
        adViewHolder.adContainer = binding.flAdContainer
        mAdWorker = XYAdHandler(
            activity,
            XYAdRequest(StringDecoder.decode("")),
            adViewHolder,
            object : AdListener() {
                override fun onAdShowed() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {}
                override fun onVideoFinish() {}
                override fun onAdFailed(msg: String) {}
                override fun onAdShowFailed() {}

                override fun onAdLoaded() {
                    // 移除旧广告
                    binding.flAdContainer.removeAllViews()
                    // load() is called only after mAdWorker is assigned, so the reference is set
                    // by the time this callback runs.
                    mAdWorker.show(activity)
                }
            }
        )
        mAdWorker.load()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 实例有初始化再执行销毁
        if (::mAdWorker.isInitialized) {
            mAdWorker.destroy()
        }
    }
}
