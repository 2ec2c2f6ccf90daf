/*
 * Tab strip for wallpaper categories that writes each category's name into its tab's custom view
 * and styles it by selection. tabText finds the TextView to use: the custom view itself, else its
 * first TextView child, else a new centred TextView added to it. Tabs with no custom view are
 * skipped by both bindTab and updateCategory.
 */
package com.norvarix.wxshow.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norvarix.wxshow.bean.WallPaperCategoryBean

/** The wallpaper category tabs; each tab shows its category's name, the selected one bold. */
class CategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {
    var tabSelectedListener: OnTabSelectedListener? = null
    var selectedPosition = 0

    fun bindTab(tab: Tab, bean: WallPaperCategoryBean, selected: Boolean) {
        tabText(tab)?.text = bean.name
        updateCategory(tab, bean, selected)
    }

    /**
     * Selected: bold, 17 sp, fully opaque; otherwise regular, 15 sp, alpha 0.6.
     */
    fun updateCategory(tab: Tab, bean: WallPaperCategoryBean, selected: Boolean) {
        val text = tabText(tab) ?: return
        text.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        text.textSize = if (selected) 17f else 15f
        text.alpha = if (selected) 1f else 0.6f
    }

    private fun tabText(tab: Tab): TextView? {
        val custom = tab.customView ?: return null
        if (custom is TextView) return custom
        // A custom view that is neither a TextView nor a ViewGroup yields null, so the tab is left
        // alone.
        val group = custom as? ViewGroup ?: return null
        for (i in 0 until group.childCount) (group.getChildAt(i) as? TextView)?.let { return it }
        // Once added, this TextView is found by the loop on later calls, so each tab gets at most
        // one extra label.
        return TextView(context).also {
            it.gravity = Gravity.CENTER
            group.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
