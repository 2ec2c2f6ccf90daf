/*
 * Keeps the wallpaper fragment's tab state in step with TabLayout selection. Selecting a tab calls
 * updateTabState with true and reports it to Sensors analytics, unselecting calls it with false,
 * and reselecting does nothing.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.norvarix.wxshow.fragment.WallpaperShowFragment

class WallpaperTabSelectListener(val fragment: WallpaperShowFragment) :
    TabLayout.OnTabSelectedListener {
    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.updateTabState(tab, true)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.updateTabState(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
