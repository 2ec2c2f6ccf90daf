/*
 * Styles category tabs from the CategoryBean kept in each tab's tag. handleTabSelected reads that
 * tag, restyles the tab's text through updateTabStyle and, for a newly selected tab, announces the
 * category name. Tabs whose tag is not a CategoryBean are left alone, and tabs without a usable
 * custom view stay unstyled. As a lifecycle observer, onDestroy drops the tab listeners.
 */
package com.eltaria.callmodule.ringtone.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.google.android.material.tabs.TabLayout

/** The ringtone category tabs; the selected one is bold and announced for accessibility. */
class RingtoneTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs), DefaultLifecycleObserver {
    var tabSelectListener: OnTabSelectedListener? = null
    var selectedIndex = 0

    /**
     * Null or empty names are not announced.
     */
    fun announceTabName(name: String?) {
        if (!name.isNullOrEmpty()) announceForAccessibility(name)
    }

    /**
     * A selected tab is bold, 17sp and fully opaque; any other tab is regular, 15sp and at alpha
     * 0.6. The name is rewritten on each call, so the label follows the bean.
     */
    fun updateTabStyle(tab: Tab, data: CategoryBean, selected: Boolean) {
        val text = tabText(tab) ?: return
        text.text = data.name
        text.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        text.textSize = if (selected) 17f else 15f
        text.alpha = if (selected) 1f else 0.6f
    }

    /**
     * The label is the custom view itself when it is a TextView, otherwise its first TextView
     * child. A ViewGroup without one gets a new centred TextView added, so later calls find it. No
     * custom view, or one that is neither kind, gives null.
     */
    private fun tabText(tab: Tab): TextView? {
        val custom = tab.customView ?: return null
        if (custom is TextView) return custom
        val group = custom as? ViewGroup ?: return null
        for (i in 0 until group.childCount) (group.getChildAt(i) as? TextView)?.let { return it }
        return TextView(context).also {
            it.gravity = Gravity.CENTER
            group.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tabSelectListener = null
        clearOnTabSelectedListeners()
    }

    companion object {
        fun handleTabSelected(view: RingtoneTabView, tab: TabLayout.Tab?, selected: Boolean) {
            if (tab == null) return
            val data = tab.tag as? CategoryBean ?: return
            view.updateTabStyle(tab, data, selected)
            if (selected) view.announceTabName(data.name)
        }
    }
}
