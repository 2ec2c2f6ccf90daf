/*
 * Shows the top tabs and highlights one of them through setSelected. setSelected clears the old
 * item's isSelect, sets the new one's, and redraws both rows. convert reads isSelect to scale the
 * label and to play or stop the nav animation.
 */
package com.eltaria.callmodule.ui.adapter

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.TopTab
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.ViewUtils2

class MainTabItemAdapter(data: MutableList<TopTab>) : BaseQuickAdapter<TopTab, BaseViewHolder>(R.layout.item_main_tab, data){

    /**
     * -1 means nothing has been selected through setSelected yet. isSelect flags already on the
     * data are not read here.
     */
    private var selectedPosition = -1

    /**
     * For example, with 0 selected, setSelected(2) clears item 0 and redraws row 0, marks item 2
     * and redraws row 2, then stores 2. Calling it again with 2 returns early.
     */
    fun setSelected(position: Int) {
        if (data == null || data.isEmpty()) {
            return
        }
        if (selectedPosition == position) {
            return
        }
        if (selectedPosition>-1) {
            data[selectedPosition].isSelect = false
            notifyItemChanged(selectedPosition)
        }
        data[position].isSelect = true
        notifyItemChanged(position)
        selectedPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: TopTab) {
        val tvCoinTip = helper.itemView!!.findViewById(R.id.tv_coin_tip) as TextView
        val navIv = helper.itemView!!.findViewById(R.id.lv_nav) as LottieAnimationView

        tvCoinTip.text = item.tabName
        tvCoinTip.isSelected = item.isSelect
        // The selected label grows to 1.25 times its size. The animator starts on its own and
        // animates from the view's current scale.
        val textScale = if (item.isSelect) 1.25f else 1.0f
        tvCoinTip.animate()
            .scaleX(textScale)
            .scaleY(textScale)
        // Only the selected tab shows and plays the animation; the others stop it and hide the
        // view.
        if (item.isSelect) {
            ViewUtils2.showView(navIv)
            navIv.playAnimation()
        } else {
            navIv.cancelAnimation()
            ViewUtils2.hideView(navIv)
        }
    }
}
