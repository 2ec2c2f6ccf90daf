/*
 * Shows subject categories in a RecyclerView, one row per entry of the public categories list.
 * onCreateViewHolder inflates the row layout and builds its binding by looking up four child views
 * in turn, throwing with the resource name of the first one missing. onBindViewHolder fills that
 * binding from the CategoryBean at the position, loads its background with Glide and sets a click
 * listener built from the category. Callers fill categories directly, and nothing here notifies
 * the adapter of changes.
 */
package com.eltaria.callmodule.subject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.RecycleItemSubjectListBinding
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.eltaria.callmodule.subject.widget.GradientTextView

import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransform
import com.bumptech.glide.request.RequestOptions as Config
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import unnamed.StringDecoder
import unnamed.SubjectClickListener
import unnamed.TransitionFactory

class SubjectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data for getItemCount and onBindViewHolder; whoever mutates it must notify the
     * adapter.
     */
    val categories: MutableList<CategoryBean> = mutableListOf()

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryInfo = categories[position]
        // The cast holds because onCreateViewHolder only returns SubjectItemViewHolder; any other
        // holder type would throw ClassCastException.
        holder as SubjectItemViewHolder
        holder.binding.apply {
            val context = rootView.context
            titleText.text = StringDecoder.decode("") + categoryInfo.name
            // Rounding is applied after the center crop, so the corners (base_dp_14 in pixels)
            // land on the cropped bitmap; into() binds the request to iconImage, so a recycled row
            // drops its earlier load.
            Glide.with(context)
                .asBitmap()
                .load(categoryInfo.backgroundUrl)
                .transition(TransitionFactory.crossFade())
                .apply(
                    Config().transform(
                        CropTransform(),
                        RoundedCornersTransform(
                            context.resources.getDimensionPixelOffset(R.dimen.base_dp_14)
                        )
                    )
                )
                .into(iconImage)
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // category.
            rootView.setOnClickListener(SubjectClickListener(categoryInfo))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycle_item_subject_list, parent, false)
        // id is reassigned before each lookup, so when the chain falls through it still names the
        // view that was not found.
        var id = R.id.iv_enter
        val enterImage = view.findViewById<ImageView>(id)
        if (enterImage != null) {
            id = R.id.iv_picture
            val pictureImage = view.findViewById<ImageView>(id)
            if (pictureImage != null) {
                id = R.id.tv_more
                val moreText = view.findViewById<TextView>(id)
                if (moreText != null) {
                    id = R.id.tv_title
                    val titleText = view.findViewById<GradientTextView>(id)
                    if (titleText != null) {
                        val binding = RecycleItemSubjectListBinding(
                            view as ConstraintLayout,
                            enterImage,
                            pictureImage,
                            moreText,
                            titleText
                        )
                        return SubjectItemViewHolder(binding)
                    }
                }
            }
        }
        // Reports the id of the view missing from the inflated layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    /**
     * Keeps the binding so binding can reach the row's views without further lookups.
     */
    class SubjectItemViewHolder(
        val binding: RecycleItemSubjectListBinding
    ) : RecyclerView.ViewHolder(binding.rootView)
}
