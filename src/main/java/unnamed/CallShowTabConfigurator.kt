/*
 * Configures each tab the mediator creates: it inflates a custom view, shows the tab's title from
 * tabData, stores the title as the tab's tag, and asks the fragment to mark the first tab
 * selected.
 */
package unnamed

import android.graphics.Color
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.R
import com.norvarix.wxshow.fragment.CallShowTabFragment

class CallShowTabConfigurator(
    val tabData: List<String>,
    val fragment: CallShowTabFragment,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, index: Int) {
        tab.setCustomView(R.layout.custom_tab_layout_style1)
        // 设置标签的自定义布局

        val classify: TextView? = tab.customView?.findViewById(R.id.tv_coin_tip)

        // 设置标签的文本
        classify?.text = tabData[index]
        tab.tag = tabData[index]
        // Alpha 0x99 is 153 of 255, about 60% opacity, so titles start as dimmed white.
        classify?.setTextColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF))
        if (index == 0) {
            fragment.setTabSelected(
                tab, true
            )
        }
    }
}
