/*
 * Relays TabLayout events to a CategoryTabView. It first updates the view's category state for the
 * tab with a selected flag, then forwards the event to the view's optional outer listener, and
 * reports selections to analytics.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.view.CategoryTabView

class CategoryTabSelectedListener(val view: CategoryTabView) : TabLayout.OnTabSelectedListener {
    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // The tab's tag must be a WallPaperCategoryBean, or the cast throws.
            view.updateCategory(tab, tab.tag as WallPaperCategoryBean, true)
        }
        // Forwarded even when tab is null, so the outer listener must accept null.
        view.tabSelectedListener?.onTabSelected(tab)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            view.updateCategory(tab, tab.tag as WallPaperCategoryBean, false)
        }
        view.tabSelectedListener?.onTabUnselected(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A reselect is passed outward as onTabSelected. It skips updateCategory and analytics.
        view.tabSelectedListener?.onTabSelected(tab)
    }
}
