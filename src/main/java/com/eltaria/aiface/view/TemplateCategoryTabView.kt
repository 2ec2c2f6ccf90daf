/*
 * Styles TabLayout tabs as TextViews built by configureTab. configureTab stores the category bean
 * as the tab's tag and picks the selected style by comparing the position with selectedPosition.
 */
package com.eltaria.aiface.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.google.android.material.tabs.TabLayout

/** The category tabs of the AI-face templates; each tab shows its category's name. */
class TemplateCategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {
    var mOnTabSelectedListener: OnTabSelectedListener? = null
    var selectedPosition = 0

    fun updateTabState(tab: Tab, bean: AIFaceCategoryBean, selected: Boolean) {
        // Does nothing until configureTab has given the tab its TextView.
        val text = tab.customView as? TextView ?: return
        text.text = bean.name
        text.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Selected tabs are bold, 17sp and opaque; the others are plain, 15sp and at 60% alpha.
        text.textSize = if (selected) 17f else 15f
        text.alpha = if (selected) 1f else 0.6f
    }

    companion object {
        fun configureTab(data: List<AIFaceCategoryBean>, tabView: TemplateCategoryTabView, tab: TabLayout.Tab, position: Int) {
            // Throws IndexOutOfBoundsException when position is outside data.
            val bean = data[position]
            tab.customView = TextView(tabView.context).apply { gravity = Gravity.CENTER }
            tab.tag = bean
            tabView.updateTabState(tab, bean, position == tabView.selectedPosition)
        }
    }
}
