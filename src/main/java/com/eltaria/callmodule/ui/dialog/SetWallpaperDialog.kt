/*
 * Shows a bound dialog with HTML-formatted text and a looping Lottie animation, closed by the
 * confirm button. showAd can load a native ad into adView through XYAdHandler. The handler is held
 * in adWork so the ad can be shown on load and destroyed on dismiss.
 */
package com.eltaria.callmodule.ui.dialog

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.databinding.DialogSetWallpaperBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdListener
import unnamed.NativeAdViewHolder
import unnamed.StringDecoder

class SetWallpaperDialog(val context: FragmentActivity) : BindingDialog<DialogSetWallpaperBinding>(context) {
    /**
     * Set only by showAd. While null, both the show call in onAdLoaded and the destroy call in
     * dismiss are skipped.
     */
    private var adWork: XYAdHandler? = null

    override fun initBinding() {
        val inflate = com.eltaria.callmodule.databinding.DialogSetWallpaperBinding.inflate(layoutInflater);
        this@SetWallpaperDialog.binding = inflate;


    }

    override fun initView() {

        // Text is parsed as HTML in compact mode, so markup in the decoded string is rendered as
        // styled text.
        binding.tvContent.text = HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_COMPACT);
        startAnim()

        binding.llSure.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    private fun showAd() {
        val ew = NativeAdViewHolder()
        ew.adContainer = binding.adView
        val handler = XYAdHandler(
            context, XYAdRequest(StringDecoder.decode("")), ew, object : AdListener() {
                override fun onAdLoaded() {
                    // The ad container stays hidden until an ad loads. The ad is then shown
                    // through adWork, which is assigned before load starts.
                    binding.adView.visibility = View.VISIBLE
                    adWork?.show(context)
                }

                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                }

                override fun onAdShowFailed() {
                }
            }
        )
        adWork = handler
        handler.load()
    }

    private fun startAnim() {
        // imageAssetsFolder is set before setAnimation so the animation's images resolve from that
        // folder.
        binding.lottieView.apply {
            imageAssetsFolder = StringDecoder.decode("")
            setAnimation(StringDecoder.decode(""))
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun dismiss() {
        // The dialog closes first, then any ad handler is released.
        super.dismiss()
        adWork?.destroy()
    }
}
