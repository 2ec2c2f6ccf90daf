/*
 * Configures each tab that TabLayoutMediator creates: it sets the custom tab layout, tags the tab
 * with its category bean and lets CategoryTabView bind it. The tab is marked selected when its
 * position equals the view's selectedPosition.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.R
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.view.CategoryTabView

class CategoryTabConfigurator(
    val beanList: List<WallPaperCategoryBean>,
    val categoryTabView: CategoryTabView
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position must lie within beanList, or this lookup throws IndexOutOfBoundsException.
        val bean = beanList[position]
        // Set before bindTab so the custom view exists when it is bound.
        tab.setCustomView(R.layout.layout_category_tab)
        tab.tag = bean
        categoryTabView.bindTab(tab, bean, position == categoryTabView.selectedPosition)
    }
}
