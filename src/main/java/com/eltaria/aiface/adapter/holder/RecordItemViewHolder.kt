package com.eltaria.aiface.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.databinding.RecycleItemRecordBinding

/** A made swap in the record list. */
class RecordItemViewHolder(val binding: RecycleItemRecordBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmField
        val clickMarker = 0
    }
}
