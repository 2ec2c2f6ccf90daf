/*
 * Supplies the video feed ad layout to BaseFeedRender and maps icon, ad tag, title and description
 * to views inside it. The banner image, action button and close button slots return null. Media is
 * rendered through an AdvancedBannerRender on advanced_view_container, built without the
 * pixel-size argument that ThemeListAdStyle passes.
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

/**
 * 信息流视频广告
 */
class VideoFlowAdStyle(context: Context?, rootView: ViewGroup?) :
    BaseFeedRender(context, rootView) {

    override fun getAdContainerLayout(): Int {
        return R.layout.layout_style_video_flow_ad
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_ad_icon)
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.ad_tag)
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_ad_title)
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_ad_desc)
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getBannerContainer(): ViewGroup? {
        return mAdContainer.findViewById(R.id.advanced_view_container)
    }

    override fun getBtnTV(): TextView? {
        return null
    }

    /**
     * With null here this style offers no close control, unlike ThemeListAdStyle, which returns
     * iv_close.
     */
    override fun getCloseBtn(): View? {
        return null
    }

    /**
     * Clicks are taken on the cl_root view inside the layout rather than on mAdContainer itself.
     */
    override fun getClickView(): View {
        return mAdContainer.findViewById(R.id.cl_root)
    }

    override fun initBannerRender() {
        setBannerRender(AdvancedBannerRender(bannerContainer))
    }
}
