/*
 * Configures each ringtone category tab for TabLayoutMediator. It inflates the custom tab layout,
 * tags the tab with its CategoryBean, and styles it as selected or unselected.
 */
package unnamed

import com.eltaria.callmodule.R
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.eltaria.callmodule.ringtone.widget.RingtoneTabView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class RingtoneTabConfigurator(
    private val tabs: List<CategoryBean>,
    private val tabView: RingtoneTabView
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 设置tab的自定义视图和数据
        val data: CategoryBean = tabs[position]
        tab.setCustomView(R.layout.view_ring_tab)
        tab.setTag(data)
        // Only the currently selected tab announces its name, and it does so before its style is
        // applied.
        if (position == tabView.selectedIndex) {
            tabView.announceTabName(data.name)
        }
        tabView.updateTabStyle(tab, data, position == tabView.selectedIndex)
    }

}
