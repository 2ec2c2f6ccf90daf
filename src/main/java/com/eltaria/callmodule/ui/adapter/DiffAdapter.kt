/*
 * A thin ListAdapter base that also keeps the DiffUtil item callback it was built with as a public
 * property.
 */
package com.eltaria.callmodule.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DiffAdapter<T, VH : RecyclerView.ViewHolder>(
    val callback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(callback)
