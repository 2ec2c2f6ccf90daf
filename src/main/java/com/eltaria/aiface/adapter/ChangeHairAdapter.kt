/*
 * Same binding as the age adapter, but for HairTypeBean. Each style's own sample drawable stands
 * in until its made image exists, and the row at selectedPosition shows the selection marks.
 */
package com.eltaria.aiface.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.HairTypeBean
import unnamed.ChangeHairItemClickListener

/** The hair styles of the hair page; a style shows the user's picture made in it once there is one. */
class ChangeHairAdapter(data: ArrayList<HairTypeBean>) :
    BaseQuickAdapter<HairTypeBean, BaseViewHolder>(R.layout.recycle_item_fix_picture, data) {

    var selectedPosition = 0
    /**
     * Another name for selectedPosition with no state of its own, so setting either one changes
     * both.
     */
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    override fun convert(helper: BaseViewHolder, item: HairTypeBean) {
        val image = helper.getView<ImageView>(R.id.iv_img)
        // With no imgUrl the sample drawable is shown as it is. With one, that drawable is the
        // placeholder while Glide loads the URL.
        if (item.imgUrl.isNullOrEmpty()) image.setImageResource(item.imgResId)
        else Glide.with(image).load(item.imgUrl).placeholder(item.imgResId).into(image)
        helper.setText(R.id.tv_name, item.name)
        // adapterPosition is -1 (NO_POSITION) while a row is being laid out after changes. That
        // never equals a valid selectedPosition, so such a row shows as unselected.
        val selected = helper.adapterPosition == selectedPosition
        helper.setVisible(R.id.v_selected, selected)
        helper.setVisible(R.id.iv_select, selected)
        helper.itemView.setOnClickListener(ChangeHairItemClickListener(this, helper))
    }
}
