/*
 * Binds each AgeBean into the shared fix-picture item layout. A row shows the made image or a
 * loading drawable, and shows selection marks when it sits at selectedPosition; taps go to a
 * listener built from this adapter and the holder.
 */
package com.eltaria.aiface.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AgeBean
import unnamed.ChangeAgeItemClickListener

/** The ages of the change-age page; an age shows the user's picture made at it once there is one. */
class ChangeAgeAdapter(data: ArrayList<AgeBean>) :
    BaseQuickAdapter<AgeBean, BaseViewHolder>(R.layout.recycle_item_fix_picture, data) {

    /**
     * Starts at 0, the first row. Only rows that are rebound after a change redraw their marks.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: AgeBean) {
        val image = helper.getView<ImageView>(R.id.iv_img)
        // A null or empty imgUrl shows the loading drawable directly. Otherwise that drawable is
        // Glide's placeholder until the image loads.
        if (item.imgUrl.isNullOrEmpty()) image.setImageResource(R.drawable.icon_template_item_loading)
        else Glide.with(image).load(item.imgUrl).placeholder(R.drawable.icon_template_item_loading).into(image)
        helper.setText(R.id.tv_name, item.name)
        val selected = helper.adapterPosition == selectedPosition
        helper.setVisible(R.id.v_selected, selected)
        helper.setVisible(R.id.iv_select, selected)
        helper.itemView.setOnClickListener(ChangeAgeItemClickListener(this, helper))
    }
}
