/*
 * Shows a non-cancelable, wrap-content dialog that confirms a setting succeeded, with the given
 * content text and a native ad slot at the bottom. On create it fills in the text, starts the ad
 * load and sends one tracking event picked by type and isFromNewUser. The OK button reports true
 * through block and then dismisses. The handler built in loadAd stays in mAdWorker, so the load
 * callback can show it and onDetachedFromWindow can destroy it.
 */
package com.eltaria.callmodule.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogWallpaperSuccessBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdCallbacks
import unnamed.AdLoadChecker
import unnamed.NativeAdViewHolder
import unnamed.createAdHandler
import unnamed.isAdShowEnabled
import unnamed.setGone
import unnamed.trackEventWithExtras
import unnamed.trackEventWithOptionalProps
import unnamed.TextDecoder2

/**
 * 说明:应用壁纸设置成功弹框
 */
class SettingSuccessDialog(
        val activity: Activity,
        val content: String = TextDecoder2.decode(""),  //设置成功弹框的内容
        val block: (Boolean) -> Unit,
        val type: Int = 3, //默认是闪屏
        val isFromNewUser: Boolean = false
) :
    BindingDialog<DialogWallpaperSuccessBinding>(activity){
    /**
     * Null until loadAd runs. It is shared between the load callback, which shows it, and
     * onDetachedFromWindow, which destroys it.
     */
    private var mAdWorker: XYAdHandler? =null

    /**
     * The ad is placed in flBottomAd. load is called only when AdLoadChecker.isReady accepts the
     * handler; otherwise the slot keeps its layout visibility.
     */
    private fun loadAd() {
        val adParams = NativeAdViewHolder()
        adParams.adContainer = binding.flBottomAd
        val adRequest = XYAdRequest(TextDecoder2.decode(""))
        mAdWorker = createAdHandler(activity, adRequest, adParams, object: AdCallbacks(){
            override fun onAdLoaded() {
                // Nothing is touched once the activity is destroyed, because both the binding
                // views and show(activity) depend on it.
                if (!activity.isDestroyed) {
                    binding.flBottomAd.visibility = View.VISIBLE
                    mAdWorker?.let {
                        // 只在允许展示且页面仍存活时展示广告
                        if (isAdShowEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                }
            }

            // Collapses the slot after the ad closes, so the empty container no longer takes
            // space.
            override fun onAdClosed() {
                binding.flBottomAd.setGone()
            }
        })
        mAdWorker?.let {
            if (AdLoadChecker.isReady("", it)) {
                it.load()
            }
        }
    }

    override fun initBinding() {
        binding = DialogWallpaperSuccessBinding.bind(
            layoutInflater.inflate(R.layout.dialog_wallpaper_success,
                null,
                false)
        )
    }

    override fun initView() {
        binding.viewOk.also {
            it.setWallpaperOk()
            it.setOnClickListener {
                // Type 7, the lock-screen wallpaper case in onCreate, also tracks the click. Other
                // types only call back.
                if (type == 7) {
                    trackEventWithExtras(TextDecoder2.decode(""), TextDecoder2.decode(""))
                }
                // Always true here, because the OK button is the only way this dialog calls block.
                block(true)
                dismiss()
            }
        }
        binding.viewOk.setSettingSuccessResource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps do not close it, so the user must press OK to reach block.
        setCancelable(false)
        setWrapContent()
        binding.tvContent.text = content
        loadAd()
        // Only types 3 and 7 send an event. Type 3 picks one of two events by isFromNewUser, and
        // any other type sends nothing.
        when (type) {
            3 -> {
                //闪屏设置成功的弹框
                if (isFromNewUser){
                    trackEventWithOptionalProps(TextDecoder2.decode(""))
                }else{
                    trackEventWithOptionalProps(TextDecoder2.decode(""))
                }
            }
            7 -> {
                //壁纸锁屏
                trackEventWithOptionalProps(TextDecoder2.decode(""))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the ad handler when the dialog leaves the window.
        mAdWorker?.destroy()
    }

}
