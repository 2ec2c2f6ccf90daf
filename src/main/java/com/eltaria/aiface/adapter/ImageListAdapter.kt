/*
 * Shows a list of image entries in three row layouts, chosen by each item's style field.
 * ListAdapter diffs submitted lists on a background thread using RecordDiffCallback, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder then agree on the layout through the
 * style value. Every bound row's root view gets a click listener built from the itemClick callback
 * passed to the constructor and the bound item.
 */
package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.holder.ImageItemViewHolder
import com.eltaria.aiface.adapter.holder.SampleItemViewHolder
import com.eltaria.aiface.adapter.holder.TakePhotoItemViewHolder
import com.eltaria.aiface.databinding.RecycleItemImageBinding
import com.eltaria.aiface.databinding.RecycleItemSampleBinding
import com.eltaria.aiface.databinding.RecycleItemTakePhotoBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransform
import unnamed.ImageBean
import com.bumptech.glide.Glide
import unnamed.ItemClickListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import unnamed.SampleItemClickListener
import unnamed.TakePhotoItemClickListener

class ImageListAdapter(val itemClick: (ImageBean) -> Unit) :
    ListAdapter<ImageBean, RecyclerView.ViewHolder>(RecordDiffCallback()) {

    /**
     * Both checks compare only path, so two items with the same path count as the same unchanged
     * row, and a change in any other field, style included, does not rebind it.
     */
    class RecordDiffCallback : DiffUtil.ItemCallback<ImageBean>() {
        override fun areItemsTheSame(oldItem: ImageBean, newItem: ImageBean): Boolean {
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: ImageBean, newItem: ImageBean): Boolean {
            return oldItem.path == newItem.path
        }
    }

    /**
     * The style value becomes the view type handed to onCreateViewHolder, so it must use the
     * numbers that method expects.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).style
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageItemViewHolder -> {
                val item = getItem(position)
                // Center-crop runs before the rounding, so the corners are cut on the cropped
                // bitmap that fills the view; the radius is base_dp_12 converted to whole pixels.
                Glide.with(holder.itemView)
                    .load(item.path)
                    .transform(
                        CropTransform(),
                        RoundedCornersTransform(
                            holder.binding.rootLayout.context.resources.getDimensionPixelOffset(
                                R.dimen.base_dp_12
                            )
                        )
                    )
                    .into(holder.binding.imageView)
                holder.binding.rootLayout.setOnClickListener(
                    ItemClickListener(itemClick, item)
                )
            }

            is TakePhotoItemViewHolder -> {
                val item = getItem(position)
                holder.binding.rootLayout.setOnClickListener(
                    TakePhotoItemClickListener(itemClick, item)
                )
            }

            is SampleItemViewHolder -> {
                val item = getItem(position)
                // Only the path "sample_boy" selects the boy sample; any other path, such as
                // "sample_girl" or an empty one, shows the girl image.
                holder.binding.imageView.setImageResource(if ("sample_boy" == item.path) R.drawable.img_sample_boy else R.drawable.img_sample_girl)
                holder.binding.rootLayout.setOnClickListener(
                    SampleItemClickListener(itemClick, item)
                )
            }

        }
    }

    /**
     * View type 1 builds the image row, 2 the take-photo row, and every other value, for example 0
     * or 3, falls back to the sample row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ImageItemViewHolder(RecycleItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> TakePhotoItemViewHolder(RecycleItemTakePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> SampleItemViewHolder(RecycleItemSampleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }
}
