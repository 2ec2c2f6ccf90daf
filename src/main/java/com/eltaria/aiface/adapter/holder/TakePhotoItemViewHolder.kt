package com.eltaria.aiface.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.databinding.RecycleItemTakePhotoBinding

/** The take-a-photo entry of the image list. */
class TakePhotoItemViewHolder(val binding: RecycleItemTakePhotoBinding) : RecyclerView.ViewHolder(binding.root)
