/*
 * Shows a remote image in an inflated child layout, and marks it as selected by showing or hiding
 * a second image view from that layout.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telravik.tool.image.glide.GlideApp
import com.eltaria.callmodule.R
import unnamed.AppContext3
import unnamed.DiskCacheStrategies
import unnamed.RandomColors
import unnamed.TransitionFactory

class SelectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private var ivAfter: ImageView? = null
    private var iv: ImageView? = null

    /**
     * The layout is inflated straight into this view; if the image lookup yields null, setData
     * does nothing.
     */
    init {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_select_image, this, true)
        ivAfter = v.findViewById(R.id.select_iv_before_img)
        iv = v.findViewById(R.id.select_iv)
    }

    /**
     * Loads the URL as a bitmap, showing a random placeholder drawable until the image is ready,
     * with a set transition and disk cache strategy.
     */
    fun setData(url: String) {
        iv?.let {
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(RandomColors.randomDrawable())
                    .transition(TransitionFactory.bitmapTransition())
                    .diskCacheStrategy(DiskCacheStrategies.IMAGE_CACHE)
                    .into(it)
        }
    }

    fun setSelect(select: Boolean) {
        if (select) {
            AppContext3.show(ivAfter)
        } else {
            AppContext3.hide(ivAfter)
        }
    }
}
