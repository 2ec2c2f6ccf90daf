package com.eltaria.aiface.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.databinding.RecycleItemSampleBinding

/** A sample face of the image list. */
class SampleItemViewHolder(val binding: RecycleItemSampleBinding) : RecyclerView.ViewHolder(binding.root)
