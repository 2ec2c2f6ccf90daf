/*
 * Builds recommendation items for a dialog on top of BaseQuickAdapter, which inflates the item
 * layout and calls convert once per row. Each row loads the theme's cover with Glide and shows a
 * type badge when the theme is flagged new. Taps on the image and on the OK button both go to the
 * same RecommendDialogClick.enter callback, which receives no item or position.
 */
package com.eltaria.callmodule.ui.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.telravik.tool.image.glide.GlideApp
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.DiskCacheStrategies
import unnamed.RandomColors
import unnamed.TransitionFactory

class OldUserCallShowRecommendAdapter(
        data: List<ThemeData>,
        private val clickEvent: RecommendDialogClick
) : BaseQuickAdapter<ThemeData, BaseViewHolder>(R.layout.dialog_old_user_call_show_recommend_item, data) {

    /**
     * These fields are reassigned on every convert call, so they only hold the views of the row
     * bound most recently.
     */
    private lateinit var ivContent: ImageView
    private lateinit var btnOk: Button

    override fun convert(helper: BaseViewHolder?, item: ThemeData?) {
        helper?.apply {
            val ivType = getView<ImageView>(R.id.iv_dialog_old_user_call_show_recommend_type)
            ivContent = getView(R.id.iv_dialog_old_user_call_show_recommend_content)
            btnOk = getView(R.id.btn_dialog_old_user_call_show_recommend_ok)

            item?.apply {
                GlideApp.with(ivContent.context)
                        .asBitmap()
                        .load(coverUrl)
                        .fitCenter()
                        .placeholder(RandomColors.randomDrawable())
                        .diskCacheStrategy(DiskCacheStrategies.cacheStrategy)
                        .transition(TransitionFactory.build())
                        .into(ivContent)

                // This only ever sets the badge to VISIBLE. When isNew is false, the badge keeps
                // whatever visibility it already has.
                if (isNew) {
                    ivType.visibility = View.VISIBLE
                }

                ivContent.setOnClickListener {
                    clickEvent.enter()
                }

                btnOk.setOnClickListener {
                    clickEvent.enter()
                }
            }
        }
    }
}
