/*
 * Shows picture choices, each with an image resource and a name, and marks one row as chosen by
 * showing its two selection views when the row's adapter position equals selectedPosition. Each
 * bound row gets a click listener built from this adapter and its holder.
 */
package com.eltaria.aiface.adapter

import android.widget.ImageView
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.PictureBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.FixPictureItemClickListener2

/**
 * @description 图片的选择
 */
class FixPictureAdapter(data: ArrayList<PictureBean>) :
    BaseQuickAdapter<PictureBean, BaseViewHolder>(R.layout.recycle_item_fix_picture, data) {

    /**
     * Starts at 0, so the first row shows as selected before any click; a new value only appears
     * on rows bound again afterwards.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: PictureBean) {
        helper.getView<ImageView>(R.id.iv_img).setImageResource(item.imgResId)
        helper.setText(R.id.tv_name, item.name)
        if (helper.adapterPosition == selectedPosition) {
            helper.setVisible(R.id.v_selected, true)
            helper.setVisible(R.id.iv_select, true)
        } else {
            helper.setVisible(R.id.v_selected, false)
            helper.setVisible(R.id.iv_select, false)
        }

        helper.itemView.setOnClickListener(FixPictureItemClickListener2(this,helper))
    }
}
