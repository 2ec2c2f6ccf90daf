/*
 * Shows a dialog that plays a Lottie animation as soon as its view is set up, and can also host a
 * native ad in its adView container. On the ad path, an XYAdHandler is built over that container,
 * which is made visible and shown once the ad loads, while failures change nothing. dismiss
 * releases the handler if one exists.
 */
package com.eltaria.callmodule.ui.dialog

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogGoAutopermissionBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AdListener
import unnamed.NativeAdViewHolder
import unnamed.StringDecoder

class GoAutoPermissionDialog(val context: FragmentActivity) :
    BindingDialog<DialogGoAutopermissionBinding>(context) {


    /**
     * Null until showAd runs, so the null-safe calls in dismiss do nothing when no ad was
     * requested.
     */
    private var adWork: XYAdHandler? = null

    override fun initBinding() {
        binding = DialogGoAutopermissionBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_go_autopermission,
                null,
                false
            )
        )
    }

    override fun initView() {
        startAnim()
    }


    private fun showAd() {
        val adViewHolder = NativeAdViewHolder()
        adViewHolder.adContainer = binding.adView
        adWork = XYAdHandler(
            context,
            XYAdRequest(StringDecoder.decode("")),
            adViewHolder, object : AdListener() {
                override fun onAdLoaded() {
                    // Visibility is changed only here, so a failed load leaves the container as
                    // the layout set it.
                    binding.adView.visibility = View.VISIBLE
                    adWork?.show(context)
                }

                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                }

                override fun onAdShowFailed() {}
            })

        adWork?.load()
    }



    private fun startAnim() {
        // The image folder is set before the animation so that images the animation refers to are
        // looked up there.
        binding.lottieView.imageAssetsFolder = StringDecoder.decode("")
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()

        // Runs after the base dismiss; it is a no-op when adWork was never created.
        adWork?.destroy()

    }
}
