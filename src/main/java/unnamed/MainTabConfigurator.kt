/*
 * Sets up each tab that a TabLayoutMediator creates: it picks a custom layout by whether the bean
 * is the centre one, tags the tab with the bean, and lets the tab view style it.
 */
package unnamed

import com.eltaria.callshow.bean.MainTabBean
import com.eltaria.callshow.view.MainTabView
import com.evanescbarren.exhor.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MainTabConfigurator(
    private val data: List<MainTabBean?>,
    private val mainTabView: MainTabView
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val bean = data[position]
        when {
            // A null bean at this position throws here.
            bean!!.isCenter() -> {
                tab.setCustomView(R.layout.iqkk)
            }
            else -> {
                tab.setCustomView(R.layout.iqok)
            }
        }
        tab.tag = bean
        // The flag is true only for the tab at startIndex.
        mainTabView.updateTabView(tab, bean, position == mainTabView.startIndex, mainTabView.selectedTextColor)
    }
}
