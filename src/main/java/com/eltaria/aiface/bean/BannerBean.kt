package com.eltaria.aiface.bean

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.eltaria.aiface.R

/** A page of the AI-face home banner: a still image and the GIF played under it. */
data class BannerBean(@DrawableRes var imgResId: Int = 0, @RawRes var bannerGifRawId: Int = 0) {
    companion object {
        @JvmStatic
        fun getList(): List<BannerBean> = listOf(BannerBean(R.drawable.aiface_banner_swap, R.raw.aiface_banner))
    }
}
