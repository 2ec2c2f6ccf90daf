/*
 * Binds AIFaceTemplatePreview items, exposes them read-only through getData, and uses each item's
 * itemType as its view type. Template slots load templateLink with a placeholder and get a
 * listener carrying the adapter, position and item. Ad slots are cleared of text, image and
 * listener.
 */
package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.RecycleItemTemplatePreviewBinding
import unnamed.TemplateItemClickListener

/** The templates of a category; a slot may hold a native ad instead ([AIFaceTemplatePreview.isAd]). */
class TemplateListAdapter : RecyclerView.Adapter<TemplateListAdapter.Holder>() {
    class Holder(val binding: RecycleItemTemplatePreviewBinding) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<AIFaceTemplatePreview>()
    var onItemClick: ((Int, AIFaceTemplatePreview) -> Unit)? = null

    fun getData(): List<AIFaceTemplatePreview> = items

    override fun getItemCount() = items.size

    /**
     * Every view type inflates the same item layout, so itemType only keeps holders from being
     * reused across types.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RecycleItemTemplatePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.titleText.text = if (item.isAd) "" else item.templateName
        holder.binding.descriptionText.text = if (item.isAd) "" else item.author
        if (item.isAd) {
            // Holders are recycled, so an ad row must clear the image and listener. Otherwise a
            // former template row would keep its picture and its clicks.
            holder.binding.imageView.setImageDrawable(null)
            holder.binding.root.setOnClickListener(null)
        } else {
            Glide.with(holder.binding.imageView).load(item.templateLink)
                .placeholder(R.drawable.icon_template_item_loading).centerCrop().into(holder.binding.imageView)
            // The position is captured at bind time, so a row moved without being rebound still
            // reports its old index.
            holder.binding.root.setOnClickListener(TemplateItemClickListener(this, position, item))
        }
    }
}
