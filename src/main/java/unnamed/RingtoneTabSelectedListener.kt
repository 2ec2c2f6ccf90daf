/*
 * Passes TabLayout events to a RingtoneTabView. On selection it stores the index, calls
 * handleTabSelected with true or false, and forwards the event to the view's optional
 * tabSelectListener.
 */
package unnamed

import com.eltaria.callmodule.ringtone.widget.RingtoneTabView
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RingtoneTabSelectedListener(private val tabView: RingtoneTabView) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        RingtoneTabView.handleTabSelected(tabView, tab, false)
        tabView.tabSelectListener?.onTabUnselected(tab)
    }

    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab stores index 0.
        tabView.selectedIndex = tab?.position ?: 0
        RingtoneTabView.handleTabSelected(tabView, tab, true)
        tabView.tabSelectListener?.onTabSelected(tab)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    /**
     * Reselection is forwarded as onTabSelected, not onTabReselected, and it changes neither the
     * index nor the handleTabSelected state.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tabView.tabSelectListener?.onTabSelected(tab)
    }
}
