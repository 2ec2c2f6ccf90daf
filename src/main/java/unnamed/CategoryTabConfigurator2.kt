/*
 * Configures each tab built by a TabLayoutMediator. It inflates a custom layout, puts the matching
 * category name into its text view, and asks the activity to select the first tab.
 */
package unnamed

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.R
import com.norvarix.wxshow.activity.CommonTabPageActivity
import com.norvarix.wxshow.bean.WallPaperCategoryBean

/**
 * 壁纸分类标签配置策略。
 * 为每个标签设置自定义视图，首个标签默认选中。
 *
 * @param data 壁纸分类数据列表。
 * @param activity 所属的通用 Tab 页面。
 */
class CategoryTabConfigurator2(
    private val data: List<WallPaperCategoryBean>,
    private val activity: CommonTabPageActivity,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // 首个标签默认选中
        val isFirst = i == 0
        tab.setCustomView(R.layout.custom_tab_layout_style1)
        val tipTV =
            tab.customView?.findViewById<TextView>(R.id.tv_coin_tip)
        // data[i] requires the mediator's tab count not to exceed data.size, because a position
        // past the list throws. The text stays unset if the layout has no tv_coin_tip.
        tipTV?.setText(data[i].name)
        if (isFirst) {
            // Only position 0 triggers selectTab(tab, true).
            activity.selectTab(tab, true)
        }
    }
}
