/*
 * Connects a TabLayout to a template category tab view. On selection and unselection, the tab is
 * restyled from the category in its tag, then the event is passed on to the view's own listener.
 * Selection also records the tab position and is reported to analytics. A reselect is passed on as
 * a fresh selection, without restyling.
 */
package unnamed

import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.view.TemplateCategoryTabView
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TemplateTabListener(private val tabView: TemplateCategoryTabView) :
    TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val listener = tabView.mOnTabSelectedListener
        if (listener != null) {
            listener.onTabSelected(tab)
        }
    }

    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab records position 0 and skips the restyle below.
        tabView.selectedPosition = tab?.position ?: 0
        if (tab != null) {
            // Each tab's tag must hold an AIFaceCategoryBean, or this cast throws.
            tabView.updateTabState(tab, tab.tag as AIFaceCategoryBean, true)
        }
        val listener = tabView.mOnTabSelectedListener
        if (listener != null) {
            listener.onTabSelected(tab)
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view: TemplateCategoryTabView = tabView
        if (tab != null) {
            view.updateTabState(
                tab,
                tab.tag as AIFaceCategoryBean,
                false
            )
        }
        val listener = tabView.mOnTabSelectedListener
        if (listener != null) {
            listener.onTabUnselected(tab)
        }
    }
}
