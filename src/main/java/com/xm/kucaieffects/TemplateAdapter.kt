/*
 * Binds each template by loading its imgUrl into the item's iv_img with Glide. When a holder is
 * reused, loading into the same view replaces the earlier request.
 */
package com.xm.kucaieffects

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xm.shanshancallshow.R

/** The home page's template grid: one picture per template. */
class TemplateAdapter(data: List<TemplateBean>) :
    BaseQuickAdapter<TemplateBean, BaseViewHolder>(R.layout.kucaieffects_item_template, data) {

    override fun convert(helper: BaseViewHolder, item: TemplateBean) {
        val image = helper.getView<ImageView>(R.id.iv_img)
        Glide.with(image).load(item.imgUrl).into(image)
    }
}
