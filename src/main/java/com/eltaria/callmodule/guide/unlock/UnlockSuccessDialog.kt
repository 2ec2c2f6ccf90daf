/*
 * Shows a dialog that records a tracking event, loads a native ad into the flAdContainer frame and
 * wires a close button. The ad handler is kept in a field so onDestroy can release it. Close taps
 * record a second event, then run the host's callback.
 */
package com.eltaria.callmodule.guide.unlock

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.base.BaseFragmentDialog
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogUnlockSuccessBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.NativeAdViewHolder
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.UnlockAdListener
import unnamed.AdLoader.createAdHandler
import unnamed.trackEventWithExtras
import unnamed.trackEventWithOptionalProps

class UnlockSuccessDialog : BaseFragmentDialog<DialogUnlockSuccessBinding>() {

    /**
     * Null when createAdHandler returns null; onDestroy releases it only if it is set.
     */
    var adHandler: XYAdHandler? = null
    /**
     * Assigned by the host; when null, a close tap only records the event.
     */
    var onClickCallback: (() -> Unit)? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUnlockSuccessBinding {
        return DialogUnlockSuccessBinding.inflate(inflater)
    }

    override fun getPadding(): Rect {
        return Rect(
            resources.getDimensionPixelSize(R.dimen.base_dp_32),
            0,
            resources.getDimensionPixelSize(R.dimen.base_dp_32),
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        trackEventWithOptionalProps(StringDecoder.decode(""))
        val adViewHolder = NativeAdViewHolder().apply {
            adContainer = binding.flAdContainer
        }
        adHandler = createAdHandler(
            requireContext(),
            XYAdRequest(StringDecoder.decode("")),
            adViewHolder,
            UnlockAdListener(this)
        ).also {
            // load runs only for a non-null handler that passes the readiness check; otherwise no
            // ad request is made.
            if (it != null && StringUtils2.isHandlerReady("", it)) {
                it.load()
            }
        }

        binding.tvClose.setOnClickListener {
            // Disabled before the callback and re-enabled 1000 ms later, so repeat taps inside
            // that second are ignored.
            it.isClickable = false
            trackEventWithExtras(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            onClickCallback?.invoke()
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
    }

    override fun onDestroy() {
        adHandler?.destroy()
        super.onDestroy()
    }

    override fun initData() {

    }
}
