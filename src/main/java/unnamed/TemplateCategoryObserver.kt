package unnamed

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.fragment.TemplateCategoryFragment
import com.eltaria.aiface.view.TemplateCategoryTabView
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Loads the category list into the template pager and links the tabs to it. The adapter's list is
 * replaced and refreshed first, so the mediator builds tabs from the new data. The starting tab is
 * the one whose name equals the fragment's category, or the first tab otherwise.
 */
class TemplateCategoryObserver(val fragment: TemplateCategoryFragment) : Observer<List<AIFaceCategoryBean>> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(data: List<AIFaceCategoryBean>) {
        fragment.pagerAdapter.categoryList.run {
            clear()
            addAll(data)
            fragment.pagerAdapter.notifyDataSetChanged()
        }
        // With categories [A, B, C] and category "B", index is 1. A missing name gives -1, which
        // falls back to 0.
        val index = data.indexOfFirst {
            it.name == fragment.category
        }.takeIf { it != -1 } ?: 0
        fragment.binding.apply {
            tabView.addOnTabSelectedListener(TemplateTabListener(tabView))
            tabView.selectedPosition = index
            // The mediator is created with autoRefresh and smoothScroll both true. configureTab
            // builds each tab's view from data.
            TabLayoutMediator(tabView, viewPager, true, true) { tab, position ->
                TemplateCategoryTabView.configureTab(data, tabView, tab, position)
            }.attach()
            viewPager.setCurrentItem(index, true)
        }
    }
}
