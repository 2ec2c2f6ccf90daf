/*
 * Binds ContactInfo rows in one of two layouts, picked by the type code given to newInstance.
 * newInstance stores the activity and type in companion fields, and each new adapter copies them
 * into its own fields when it is built, so they must be set before the constructor runs. convert
 * then sends every row to convertModify or convertSelect by that copied type. Both bind the name,
 * phone and state text and pass row taps to mOnItemClickListener once it is assigned; select mode
 * also flips the item's select flag and redraws the row.
 */
package com.eltaria.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ContactInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

@Suppress("SpellCheckingInspection")
class ContactAdapter (layoutResId: Int,
                      data: MutableList<ContactInfo>?
) : BaseQuickAdapter<ContactInfo, BaseViewHolder>(layoutResId, data) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var mActivity: Activity
        private var mType = 0
        /**
         * MODIFY gets the modify layout and any other type gets the select layout. The adapter
         * holds its own mutable copy of the list, so adding to or removing from the caller's list
         * later does not reach it.
         */
        fun newInstance(data: List<ContactInfo>, type: Int, activity: Activity): ContactAdapter {
            mActivity = activity
            mType = type
            return if (mType == Type.MODIFY) ContactAdapter(
                R.layout.item_contact_modify,
                data.toMutableList()
            ) else ContactAdapter(
                R.layout.item_contact_select,
                data.toMutableList()
            )
        }
    }
    interface Type {
        companion object {
            const val SELECT = 0
            const val MODIFY = 1
        }
    }

    /**
     * Read once per instance from the companion fields. A direct constructor call gets whatever
     * the last newInstance left: type defaults to 0 (SELECT), and activity throws if it was never
     * set.
     */
    private val type = mType
    private val activity = mActivity

    /**
     * Assigned by the caller. Both row click handlers check isInitialized first, so leaving it
     * unset only skips the callback.
     */
    lateinit var mOnItemClickListener: BaseQuickAdapter.OnItemClickListener

    private fun convertModify(helper: BaseViewHolder, item: ContactInfo) {

        val tv_name = helper.getView<View>(R.id.tv_name) as TextView
        val tv_phone_number = helper.getView<View>(R.id.tv_phone_number) as TextView
        val tv_state = helper.getView<View>(R.id.tv_state) as TextView
        val btn_modify = helper.getView<View>(R.id.btn_modify) as TextView
        tv_name.text = item.name
        tv_phone_number.text = item.phoneNum
        // The item's theme is shown only when state is 1; any other state shows a decoded fixed
        // label.
        tv_state.text = if (item.state == 1) item.theme else StringDecoder.decode("")
        btn_modify.text = StringDecoder.decode(if (item.state == 1) "" else "")
        // Tapping the button finishes the stored activity and does not go through the item
        // listener.
        btn_modify.setOnClickListener { view ->
            activity.finish()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        helper.itemView.setOnClickListener { view ->
            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(this, helper.itemView, helper.adapterPosition)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    private fun convertSelect(helper: BaseViewHolder, item: ContactInfo) {
        // The three colors are decoded and parsed again on every bind.
        val normalColor = Color.parseColor(StringDecoder.decode(""))
        val enableColor = Color.parseColor(StringDecoder.decode(""))
        val selectedColor = Color.parseColor(StringDecoder.decode(""))

        val tv_name = helper.getView<View>(R.id.tv_name) as TextView
        val tv_phone_number = helper.getView<View>(R.id.tv_phone_number) as TextView
        val tv_state = helper.getView<View>(R.id.tv_state) as TextView
        val ivSelect = helper.getView<View>(R.id.iv_select) as ImageView
        tv_name.text = item.name
        tv_phone_number.text = item.phoneNum
        tv_state.text = if (item.state == 1) item.theme else StringDecoder.decode("")
        ivSelect.isSelected = item.select
        // A selected row uses selectedColor for all three texts. An unselected row uses
        // normalColor for the name and enableColor for the phone and state.
        tv_name.setTextColor(if (item.select) selectedColor else normalColor)
        tv_phone_number.setTextColor(if (item.select) selectedColor else enableColor)
        tv_state.setTextColor(if (item.select) selectedColor else enableColor)

        helper.itemView.setOnClickListener { view ->
            item.select = !item.select
            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(this, helper.itemView, helper.adapterPosition)
            }
            notifyItemChanged(helper.adapterPosition)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    /**
     * The mode is fixed when the adapter is built and does not change per item.
     */
    override fun convert(helper: BaseViewHolder, item: ContactInfo) {
        if (type == Type.MODIFY) {
            convertModify(helper, item)
        } else {
            convertSelect(helper, item)
        }
    }

}
