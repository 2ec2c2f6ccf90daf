/*
 * Binds wallpaper categories to tab rows and tracks which tab is selected. setSelected clears the
 * old item's isSelect flag, sets the new one and asks for both rows to rebind. convert then copies
 * each item's flag onto its row's views.
 */
package com.eltaria.callmodule.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.eltaria.callmodule.R
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.ViewUtils2

class TabItemAdapter(data: MutableList<WallPaperCategoryBean>) :
    BaseQuickAdapter<WallPaperCategoryBean, BaseViewHolder>(R.layout.item_main_tab, data) {

    /**
     * Index of the currently selected tab, or -1 before any selection. It is not updated when the
     * data list is replaced.
     */
    private var selectedPosition = -1

    fun setSelected(position: Int) {
        if (data.isNullOrEmpty()) return
        // Selecting the tab that is already selected does nothing, so no row is rebound.
        if (selectedPosition == position) return
        if (selectedPosition > -1) {
            data[selectedPosition].isSelect = false
            notifyItemChanged(selectedPosition)
        }
        data[position].isSelect = true
        notifyItemChanged(position)
        selectedPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: WallPaperCategoryBean) {
        val layoutContent = helper.itemView.findViewById<View>(R.id.ll_content)
        val textView = helper.itemView.findViewById<TextView>(R.id.tv_coin_tip)
        val iconView = helper.itemView.findViewById<ImageView>(R.id.iv_icon)
        ViewUtils2.hideView(iconView)
        textView.text = item.name
        // Both the container and the text get the item's flag, so selected-state styling applies
        // to each of them.
        layoutContent.isSelected = item.isSelect
        textView.isSelected = item.isSelect
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }
}
