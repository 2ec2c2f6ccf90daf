/*
 * Configures each tab created by TabLayoutMediator with a custom layout, a title from the category
 * at that position, and selected styling for the first tab.
 */
package unnamed

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.R
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.fragment.WallpaperShowFragment

class TabConfigurator(
    val data: List<*>,
    val wallpaperShowFragment: WallpaperShowFragment
) : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * position must be a valid index into data, and that entry must be a WallPaperCategoryBean, or
     * the cast throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.custom_tab_layout_style1)
        val customView = tab.customView
        val title = if (customView == null) null else customView.findViewById<TextView>(R.id.tv_coin_tip)
        // The title is set only when the custom view and its TextView are both found.
        if (title != null) {
            title.text = (data[position] as WallPaperCategoryBean).name
        }
        // Only tab 0 gets the selected style here.
        if (position == 0) wallpaperShowFragment.updateTabStyle(tab, true)
    }

}
