/*
 * Shows each AIFaceSwapState in records with its template name, a status text and a cover. Rows
 * with status 2 get a listener that holds the record; all other rows share
 * RecordItemClickListener.INSTANCE.
 */
package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.holder.RecordItemViewHolder
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.databinding.RecycleItemRecordBinding
import unnamed.RecordItemClickListener
import unnamed.SwapSuccessClickListener2

/** The user's made swaps; a finished one opens its video, the others only show their state. */
class SwapRecordAdapter : RecyclerView.Adapter<RecordItemViewHolder>() {
    val records = ArrayList<AIFaceSwapState>()

    override fun getItemCount() = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecordItemViewHolder(RecycleItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecordItemViewHolder, position: Int) {
        val record = records[position]
        val binding = holder.binding
        binding.titleText.text = record.templateName
        // Status 2 and 3 have their own texts, and 3 prefers the server's message when present.
        // Values 0, 1 and any other value show the in-progress text.
        binding.nameText.text = when (record.status) {
            2 -> "制作完成"
            3 -> record.message ?: "制作失败"
            else -> "制作中"
        }
        // The cover falls back to the first made picture's URL when coverUrl is null. With
        // neither, Glide gets a null model and shows the placeholder.
        Glide.with(binding.coverImage).load(record.coverUrl ?: record.picComps?.firstOrNull()?.url)
            .placeholder(R.drawable.icon_template_item_loading).centerCrop().into(binding.coverImage)
        binding.root.setOnClickListener(if (record.status == 2) SwapSuccessClickListener2(record) else RecordItemClickListener.INSTANCE)
    }
}
