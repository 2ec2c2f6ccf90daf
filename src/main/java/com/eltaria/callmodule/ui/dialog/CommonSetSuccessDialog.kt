/*
 * Shows a success dialog whose title depends on a type code and which plays a Lottie animation.
 * For users who are neither VIP nor on trial, it also loads a native ad into the ad container and
 * shows it once loaded. Tapping OK may set a one-time flag in SettingsStore and post an event,
 * depending on a device-support check, and then always dismisses. Dismissing closes the window,
 * runs the caller's block and destroys the ad handler. initView reads binding, so initBinding must
 * have assigned it first.
 */
package com.eltaria.callmodule.ui.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogCommonSetSuccessBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AccountState
import unnamed.AdHelper.AdLoadListener
import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.EventBusHelper as EventNotifier
import unnamed.NativeAdViewHolder
import unnamed.RomVersionChecker
import unnamed.SettingsStore
import unnamed.StringDecoder

class CommonSetSuccessDialog(val type: Int, val context: FragmentActivity) :
    BindingDialog<DialogCommonSetSuccessBinding>(context) {
    /**
     * Set through setDismissBlock and run after super.dismiss, so the callback fires once the
     * dialog is already closed; when it is null, nothing runs.
     */
    private var dismissBlock: (() -> Unit)? = null
    /**
     * Stays null when the user is VIP or on trial, because showAd returns before creating it;
     * dismiss then skips destroy through the safe call.
     */
    private var adWork: XYAdHandler? = null

    /**
     * These are the type codes the when in initView handles; any other value leaves the title at
     * the layout's own text.
     */
    companion object {
        const val TYPE_CALL = 3
        const val TYPE_WALLPAPER = 4
        const val TYPE_RING = 5
        const val TYPE_WX_SHOW = 6
        const val TYPE_DOWNLOAD = 7
    }

    override fun initBinding() {
        val inflate = layoutInflater.inflate(R.layout.dialog_common_set_success, null, false)
        // Fails with the resource name of the first view missing from the layout
        fun missingView(id: Int) =
            NullPointerException(StringDecoder.decode("") + inflate.resources.getResourceName(id))

        val adView = inflate.findViewById<FrameLayout>(R.id.ad_view) ?: throw missingView(R.id.ad_view)
        val dialogView = inflate.findViewById<ConstraintLayout>(R.id.dialog_view) ?: throw missingView(R.id.dialog_view)
        val lottieView = inflate.findViewById<LottieAnimationView>(R.id.lottie_view) ?: throw missingView(R.id.lottie_view)
        val tvOk = inflate.findViewById<TextView>(R.id.tv_ok) ?: throw missingView(R.id.tv_ok)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title) ?: throw missingView(R.id.tv_title)
        val binding = DialogCommonSetSuccessBinding(
            inflate as ConstraintLayout,
            adView,
            dialogView,
            lottieView,
            tvOk,
            tvTitle
        )
        this@CommonSetSuccessDialog.binding = binding
    }

    override fun initView() {
        showAd()
        startAnim()
        when (type) {
            TYPE_CALL -> {
                binding.tvTitle.text = StringDecoder.decode("")
            }
            TYPE_WALLPAPER -> {
                binding.tvTitle.text = StringDecoder.decode("")
            }
            TYPE_RING -> {
                binding.tvTitle.text = StringDecoder.decode("")
            }
            TYPE_WX_SHOW -> {
                binding.tvTitle.text = StringDecoder.decode("")
                // Only the TYPE_WX_SHOW case also replaces the OK button background.
                binding.tvOk.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal)
            }
            TYPE_DOWNLOAD -> {
                binding.tvTitle.text = StringDecoder.decode("")
            }
        }

        binding.tvOk.setOnClickListener {
            // Only when not flagged yet and video ringtones are not supported on this device
            val shouldShow = !SettingsStore.instance.getBoolOrDefault(SettingsStore.keyLaunchCount, false) && !when {
                // The Xiaomi result comes from the callback of queryFirstString and is read right
                // after the call, so only a value delivered before the call returns counts;
                // otherwise isSupport stays false.
                RomUtils.isXiaomi() -> {
                    var isSupport = false
                    ContentQueryHelper.queryFirstString(context) { it, _ ->
                        isSupport = it
                    }
                    isSupport
                }
                // On Huawei or the primary brand, support depends on the ROM version check, and
                // any exception counts as unsupported, so the tap still reaches dismiss.
                RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() -> {
                    try {
                        RomVersionChecker.instance.isRomVersionAtLeast()
                    } catch (e: Exception) {
                        false
                    }
                }
                else -> {
                    false
                }
            }

            // The flag is stored before the event is posted, so once it is true, later taps skip
            // both steps and only dismiss.
            if (shouldShow) {
                SettingsStore.instance.putBool(SettingsStore.keyLaunchCount, true)
                EventNotifier.postString(StringDecoder.decode(""), "")
            }
            dismiss()
        }

        if (!AccountState.isVip && !AccountState.isTrial()) {
            showAd()
        }
    }

    /**
     * The steps run in this order: the window closes, then the caller's block runs, then the ad
     * handler is released.
     */
    override fun dismiss() {
        super.dismiss()
        dismissBlock?.invoke()
        adWork?.destroy()
    }

    /**
     * Returns early for VIP or trial users. Otherwise it attaches adView to a holder, creates a
     * handler for the decoded ad request and starts loading; the listener reveals the container
     * and shows the ad only after a successful load.
     */
    private fun showAd() {
        if (AccountState.isVip || AccountState.isTrial()) {
            return
        }
        val holder = NativeAdViewHolder().apply {
            adContainer = binding.adView
        }

        adWork = XYAdHandler(context, XYAdRequest(StringDecoder.decode("")), holder, object : AdLoadListener() {
            override fun onAdLoaded() {
                // The container is made visible only here, so after a failed load it keeps the
                // visibility set by the layout.
                binding.adView.visibility = View.VISIBLE
                adWork?.show(context)
            }

            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
            }

            override fun onAdShowFailed() {
            }

        })
        adWork?.load()
    }

    fun setDismissBlock(block: () -> Unit) {
        this.dismissBlock = block
    }

    private fun startAnim() {
        // The image asset folder is set before the animation is chosen, so any images the
        // animation refers to are looked up in that folder.
        binding.lottieView.imageAssetsFolder = StringDecoder.decode("")
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
    }


}
