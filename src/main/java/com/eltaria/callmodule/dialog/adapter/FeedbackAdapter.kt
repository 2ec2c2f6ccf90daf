/*
 * Lists feedback choices as a fixed sequence of section titles and selectable options in a
 * RecyclerView. Each FeedbackEntry's type is returned as the view type, and onCreateViewHolder
 * turns type 1 into a title holder and every other type into an option holder, building the
 * bindings by hand. Binding writes the entry's text. For options it also attaches a
 * FeedbackItemClickListener given the entry and its holder, and shows the icon from the entry's
 * selected flag. Selection lives in the entries, not the holders, so a recycled holder shows
 * whatever the entry at its new position holds.
 */
package com.eltaria.callmodule.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.RecycleItemFeedbackDialogItemBinding
import com.eltaria.callmodule.databinding.RecycleItemFeedbackDialogTitleBinding
import unnamed.FeedbackItemClickListener
import unnamed.StringDecoder
import unnamed.setGone
import unnamed.setVisible

/**
 * 意见反馈 Adapter
 *
 */
internal class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Eleven entries: a title and four options, an entry of type 3, then a second title and four
     * options. Type 3 is not TYPE_TITLE, so it gets the option layout and is bound as an option.
     * getItemCount reads this list's size directly, so any change to it needs a matching notify
     * call.
     */
    val items = arrayListOf(
        FeedbackEntry(TYPE_TITLE, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode("")),
        FeedbackEntry(3, StringDecoder.decode("")),
        FeedbackEntry(TYPE_TITLE, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode("")),
        FeedbackEntry(TYPE_ITEM, StringDecoder.decode(""))
    )

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * RecyclerView calls this with positions 0 until items.size. It returns 1 at indices 0 and 6,
     * 3 at index 5, and 2 everywhere else.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_feedback_dialog_title, parent, false)
                // The Elvis throw names the absent title view by resource name, the same check the
                // option branch makes.
                val titleText = view.findViewById<TextView>(R.id.tv_title)
                    ?: throw NullPointerException(
                        StringDecoder.decode("") + view.resources.getResourceName(R.id.tv_title))
                // The root must be a FrameLayout, or the cast throws ClassCastException.
                FeedbackTitleViewHolder(RecycleItemFeedbackDialogTitleBinding(view as FrameLayout, titleText))
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_feedback_dialog_item, parent, false)
                // missingId tracks the last lookup so the throw names the first absent child,
                // checking iv_select before tv_title.
                var missingId = R.id.iv_select
                val iconImage = view.findViewById<ImageView>(missingId)
                if (iconImage != null) {
                    missingId = R.id.tv_title
                    val labelText = view.findViewById<TextView>(missingId)
                    if (labelText != null) {
                        // This return leaves onCreateViewHolder directly from inside the when, so
                        // the branch itself only ends through the throw below.
                        return FeedbackItemViewHolder(
                            RecycleItemFeedbackDialogItemBinding(view as FrameLayout, iconImage, labelText))
                    }
                }
                throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, not by view type, so the type 3 entry binds through the
        // option branch.
        when (holder) {
            is FeedbackTitleViewHolder -> {
                val item = items[position]
                holder.apply {
                    binding.titleText.text = item.text
                }
            }
            is FeedbackItemViewHolder -> {
                val item = items[position]
                holder.apply {
                    // The listener is replaced on every bind so a recycled holder acts on the
                    // entry now at this position, not the one it showed before.
                    binding.rootView.setOnClickListener(FeedbackItemClickListener(item, this))
                    binding.labelText.text = item.text
                    // Reads selected on each bind, so a change stored in the entry appears once
                    // this position is rebound.
                    setIconVisible(item.selected)
                }
            }
        }
    }

    /**
     * 实体类
     */
    data class FeedbackEntry(val type: Int, val text: String, var selected: Boolean = false)

    /**
     * 标题 ViewHolder
     */
    class FeedbackTitleViewHolder(val binding: RecycleItemFeedbackDialogTitleBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * 选项 ViewHolder
     */
    class FeedbackItemViewHolder(val binding: RecycleItemFeedbackDialogItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
        /**
         * 设置右侧 Icon 显示/隐藏
         */
        fun setIconVisible(visible: Boolean) {
            // Both branches set the icon explicitly, so an unselected row hides it even when the
            // holder was last bound to a selected entry.
            if (visible) {
                binding.iconImage.setVisible()
            } else {
                binding.iconImage.setGone()
            }
        }

        companion object {
            const val defaultFlag = 0
        }
    }

    /**
     * These codes are stored in each FeedbackEntry and returned as view types. Only TYPE_TITLE is
     * compared when choosing a layout, so TYPE_ITEM reaches the else branch like any other value.
     */
    companion object {
        /**
         * 标题
         */
        private const val TYPE_TITLE = 1

        /**
         * 选项
         */
        private const val TYPE_ITEM = 2
    }
}
