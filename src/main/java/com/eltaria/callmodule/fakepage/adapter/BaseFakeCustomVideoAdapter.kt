/*
 * Base adapter for a list of VideoInfo. It hands view holder creation and binding to subclasses
 * and attaches a click listener to every row it binds. The count follows the mutable videoItems
 * list, so callers that change the list must notify the adapter themselves.
 */
package com.eltaria.callmodule.fakepage.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eltaria.callmodule.data.model.VideoInfo

import unnamed.FakeVideoClickListener

abstract class BaseFakeCustomVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val videoItems: ArrayList<VideoInfo> = ArrayList()

    override fun getItemCount(): Int = videoItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The listener is set before the subclass binds, so each bind replaces it with one that
        // holds the current position.
        holder.itemView.setOnClickListener(FakeVideoClickListener(this, pos))
        bindViewHolderItem(holder, pos)
    }

    abstract fun bindViewHolderItem(holder: RecyclerView.ViewHolder, pos: Int)

    abstract fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }
}
