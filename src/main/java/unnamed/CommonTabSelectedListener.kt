package unnamed

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.norvarix.wxshow.activity.CommonTabPageActivity

/**
 * Marks tabs selected or unselected on the tab-page activity. For page types 1 and 2 it also sends
 * a custom analytics event naming the page and whether the first tab or a later tab was chosen.
 */
class CommonTabSelectedListener(val activity: CommonTabPageActivity) : TabLayout.OnTabSelectedListener {
    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.setTabSelected(tab, true)
        // Any pageType other than 1 or 2 sends no custom event. The generic tab tracking at the
        // end still runs.
        if (activity.pageType == 1) {
            // Position 0 maps to the first label and every other position to the second. For
            // example, position 2 on type 1 logs "最新".
            if (tab.position == 0) {
                SensorsTrackUtils.trackCustomEventDefaults("微信来电推荐", "热门")
            } else {
                SensorsTrackUtils.trackCustomEventDefaults("微信来电推荐", "最新")
            }
        } else if (activity.pageType == 2) {
            if (tab.position == 0) {
                SensorsTrackUtils.trackCustomEventDefaults("动态壁纸推荐", "热门")
            } else {
                SensorsTrackUtils.trackCustomEventDefaults("动态壁纸推荐", "最新")
            }
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.setTabSelected(tab, false)
    }

    /**
     * Reselecting the current tab changes no state and logs nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
