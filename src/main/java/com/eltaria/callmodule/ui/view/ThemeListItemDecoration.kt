/*
 * Spaces grid items. Span 0 gets the outer padding on its left and half the gap on its right,
 * other spans get the mirror, and every item gets the full gap below; for example, padding 16 and
 * space 10 give 16/5 and 5/16, so neighbours are 10 apart.
 */
package com.eltaria.callmodule.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringDecoder

class ThemeListItemDecoration(val padding: Int, val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gridLayoutManager = (view.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))) as GridLayoutManager.LayoutParams
        if (gridLayoutManager.spanIndex == 0) {
            outRect.left = padding
            outRect.right = space / 2
        } else {
            outRect.left = space / 2
            outRect.right = padding
        }
        outRect.bottom = space
    }
}
