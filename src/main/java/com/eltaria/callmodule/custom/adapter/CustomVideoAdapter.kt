/*
 * Base RecyclerView adapter over a VideoInfo list: subclasses create and bind holders, while this
 * class reports the count and wires each row's tap to onItemClick.
 */
package com.eltaria.callmodule.custom.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.callmodule.data.model.VideoInfo

abstract class CustomVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before any row is tapped, or the lateinit access throws.
     */
    lateinit var onItemClick: (VideoInfo, Int) -> Unit
    val items = arrayListOf<VideoInfo>()

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is replaced on every bind, so a recycled holder reports the item and
        // position from its latest bind.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(items[position], position)
        }
        bindItemViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
