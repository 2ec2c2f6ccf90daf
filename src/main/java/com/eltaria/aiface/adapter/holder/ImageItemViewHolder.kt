package com.eltaria.aiface.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.databinding.RecycleItemImageBinding

/** A photo of the user's album in the image list. */
class ImageItemViewHolder(val binding: RecycleItemImageBinding) : RecyclerView.ViewHolder(binding.root)
