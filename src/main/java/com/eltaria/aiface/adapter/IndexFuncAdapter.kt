/*
 * Lists the home screen's feature entries in recycle_item_index_func rows, binding only each
 * entry's image resource into iv_img.
 */
package com.eltaria.aiface.adapter

import android.widget.ImageView
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.IndexFuncBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description 首页功能选择
 */
class IndexFuncAdapter(data: ArrayList<IndexFuncBean>) :
    BaseQuickAdapter<IndexFuncBean, BaseViewHolder>(R.layout.recycle_item_index_func, data) {

    override fun convert(helper: BaseViewHolder, item: IndexFuncBean) {
        helper.getView<ImageView>(R.id.iv_img).setImageResource(item.imgResId)
    }
}
