/*
 * Holds the ThemeData list that subclasses bind and reports its size as the item count. setList
 * replaces the whole list and rebinds all rows, while addData appends and announces only the new
 * range.
 */
package com.eltaria.callmodule.fakepage.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.callmodule.data.model.ThemeData

/** The fake call-show video pager's adapter: one page per theme, bound by the page style. */
abstract class BaseFakeVideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val themeItems: ArrayList<ThemeData> = ArrayList()

    override fun getItemCount(): Int = themeItems.size

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<ThemeData>) {
        themeItems.clear()
        themeItems.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<ThemeData>) {
        // Example: with 10 items, adding 5 inserts rows 10 to 14, and an empty list inserts a
        // zero-length range.
        val start = themeItems.size
        themeItems.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
