/*
 * Supplies a feed ad renderer with views from the ringtone list ad layout. The base class gets the
 * layout resource, and each getter finds its view inside mAdContainer. The banner image, icon and
 * button getters return null. The banner render is built around the banner container.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.eltaria.callmodule.R
import com.xiang.yun.component.views.banner_render.AdvancedBannerRender
import com.xiang.yun.component.views.style.BaseFeedRender

/**
 * 类描述：铃声列表的信息流广告渲染
 */
class RingtoneListFeedRender(mContext: Context, parent: ViewGroup) :
    BaseFeedRender(mContext, parent) {
    override fun initBannerRender() {
        // bannerContainer resolves to getBannerContainer below, so the render wraps the iv_icon
        // view.
        setBannerRender(AdvancedBannerRender(bannerContainer))
    }

    override fun getAdContainerLayout(): Int {
        return R.layout.layout_ringtone_list_ad
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById<View>(R.id.iv_sign) as ImageView?
    }

    /**
     * The whole container is the click target, so a tap anywhere on the ad counts.
     */
    override fun getClickView(): View {
        return mAdContainer
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById<View>(R.id.tv_title) as TextView?
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById<View>(R.id.tv_desc) as TextView?
    }

    override fun getIconIV(): ImageView? {
        return null
    }

    override fun getBannerContainer(): ViewGroup? {
        // The iv_icon view is cast to ViewGroup; if it is another kind of view, the cast throws
        // ClassCastException.
        return mAdContainer.findViewById<View>(R.id.iv_icon) as ViewGroup?
    }

    override fun getBtnTV(): TextView? {
        return null
    }

    override fun getCloseBtn(): View? {
        return mAdContainer.findViewById(R.id.iv_close)
    }
}
