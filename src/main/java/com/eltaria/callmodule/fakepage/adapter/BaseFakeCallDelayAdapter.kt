/*
 * Base RecyclerView adapter whose item count always equals the size of the public, mutable
 * delayItems list.
 */
package com.eltaria.callmodule.fakepage.adapter

import androidx.recyclerview.widget.RecyclerView

import com.eltaria.callmodule.fakepage.bean.CallDelayData

abstract class BaseFakeCallDelayAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val delayItems = ArrayList<CallDelayData>()

    override fun getItemCount(): Int = delayItems.size
}
