package com.eltaria.aiface.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.databinding.RecycleItemUserFaceBinding

/** A face photo the user uploaded, in the face list. */
class FaceItemViewHolder(val binding: RecycleItemUserFaceBinding) : RecyclerView.ViewHolder(binding.root)
