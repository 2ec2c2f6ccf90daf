/*
 * Supplies the theme-list ad layout to BaseFeedRender and maps its tag, title, description, icon,
 * close and media slots to views inside that layout. The banner image and action button slots
 * return null. Media is rendered through an AdvancedBannerRender built on the banner container.
 */
package com.eltaria.callmodule.ui.adstyle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.eltaria.callmodule.R
import com.xiang.yun.component.views.banner_render.AdvancedBannerRender
import com.xiang.yun.component.views.style.BaseFeedRender

class ThemeListAdStyle(context: Context, container: ViewGroup) :
    BaseFeedRender(context, container) {
    override fun getAdContainerLayout(): Int {
        return R.layout.layout_theme_list_ad
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_sign)
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_title)
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_desc)
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_icon)
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getBannerContainer(): ViewGroup? {
        return mAdContainer.findViewById(R.id.advence_container)
    }

    override fun getBtnTV(): TextView? {
        return null
    }

    override fun getCloseBtn(): View? {
        return mAdContainer.findViewById(R.id.iv_close)
    }

    override fun initBannerRender() {
        // The second argument is the base_dp_8 dimension resolved to pixels for the current screen
        // density; the style and mode values after it are passed through as they are.
        val bannerRender = AdvancedBannerRender(bannerContainer,
            context.resources.getDimensionPixelSize(R.dimen.base_dp_8))
        bannerRender.setImageStyle(2)
        bannerRender.setVideoMode(0)
        setBannerRender(bannerRender)
    }

    /**
     * The whole inflated container is the click target, so a tap anywhere on the ad counts,
     * including on the title or icon.
     */
    override fun getClickView(): View {
        return mAdContainer
    }
}
