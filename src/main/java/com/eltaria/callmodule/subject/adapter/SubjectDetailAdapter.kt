/*
 * Shows a subject's themes as cover images in a RecyclerView. setData replaces the themes list and
 * forces a full rebind. onBindViewHolder loads each theme's detail cover through GlideApp into the
 * row's radius image view and sets a click listener built from the adapter, position and theme.
 * onItemClick is a public property that this class never calls itself.
 */
package com.eltaria.callmodule.subject.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telravik.tool.image.glide.GlideApp
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.RecycleItemSubjectDetailItemBinding
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import com.bumptech.glide.request.RequestOptions as Config
import unnamed.DiskCacheStrategies
import unnamed.RandomColors
import unnamed.StringDecoder
import unnamed.SubjectThemeClickListener
import unnamed.TransitionFactory

class SubjectDetailAdapter(
    val onItemClick: (Int, ThemeData) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val themes: MutableList<ThemeData> = mutableListOf()

    override fun getItemCount() = themes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SubjectDetailItemViewHolder
        val theme = themes[position]
        // encodeQuality(80) sets the compression quality Glide uses when it encodes bitmaps it
        // caches.
        val options = Config().apply {
            encodeQuality(80)
        }
        // The request is sized to the row's current width and height and shows a RandomColors
        // placeholder until the bitmap arrives.
        GlideApp.with(holder.itemView.context)
            .asBitmap()
            .load(theme.detailCoverUrl)
            .placeholder(RandomColors.randomDrawable())
            .override(holder.binding.rootView.width, holder.binding.rootView.height)
            .transition(TransitionFactory.crossFade())
            .diskCacheStrategy(DiskCacheStrategies.DEFAULT)
            .apply(options)
            .into(holder.binding.coverImage)
        // The position is captured at bind time; it stays as bound until the row is rebound, which
        // setData's full notify forces.
        holder.binding.rootView.setOnClickListener(SubjectThemeClickListener(this, position, theme))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycle_item_subject_detail_item, parent, false)
        // Only the cover image is required; if it is missing, the exception carries its resource
        // name.
        val id = R.id.theme_list_item_image
        val coverImage = view.findViewById<QMUIRadiusImageView2>(id)
        if (coverImage == null) {
            // Reports the id of the view missing from the inflated layout
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        }
        val binding = RecycleItemSubjectDetailItemBinding(view as ConstraintLayout, coverImage)
        return SubjectDetailItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(themes: List<ThemeData>) {
        // An empty list returns early and keeps the current themes: after five themes,
        // setData(emptyList()) still shows five.
        if (themes.isEmpty()) {
            return
        }
        this.themes.clear()
        this.themes.addAll(themes)
        // Rebinds every row, which is why the lint check is suppressed.
        notifyDataSetChanged()
    }

    class SubjectDetailItemViewHolder(val binding: RecycleItemSubjectDetailItemBinding) : RecyclerView.ViewHolder(binding.rootView)
}
