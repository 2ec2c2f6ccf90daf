/*
 * Binds Banner items into item_main_banner rows. Each row loads the background image, shows or
 * hides a badge, and opens a route when tapped. The route gets an int extra of 1 for type 0 and 2
 * for any other type. The same type choice picks which decoded value is sent in a custom analytics
 * event.
 */
package com.eltaria.callmodule.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.image.api.load
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.Banner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.PhotoPicker
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder

class MainBannerAdapter(list: MutableList<Banner>) : BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.item_main_banner,list) {

    /**
     * Both parameters are nullable; if either is null the method returns and the row stays
     * unbound.
     */
    override fun convert(helper: BaseViewHolder?, item: Banner?) {
        if (helper == null || item == null)
            return
        val bannerView: ImageView = helper.getView<View>(R.id.item_iv_banner) as ImageView
        bannerView.load {
            source(item.bg)
        }
        val badgeView = helper.getView<View>(R.id.item_iv_badge)
        if (item.badge) {
            PhotoPicker.showView(badgeView)
        } else {
            PhotoPicker.hideView(badgeView)
        }
        // The cast is nullable, so if the container is missing the row gets no tap handler.
        val containView = helper.getView<View>(R.id.root_container) as ConstraintLayout?
        containView?.setOnClickListener { view ->
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode("")
                , if (item.type == 0) 1 else 2)
                .navigation()
            // Sent after navigation starts, with a decoded value that depends on type (0 or not
            // 0).
            SensorsTrackUtils.trackCustomEventDefaults(
                StringDecoder.decode(""),
                StringDecoder.decode(if (item.type == 0) "" else ""))

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

}
