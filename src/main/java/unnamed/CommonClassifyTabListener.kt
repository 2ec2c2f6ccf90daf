/*
 * Sends an analytics event naming the category behind a selected tab of the fragment. Unselect and
 * reselect are ignored.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.norvarix.wxshow.fragment.CommonClassifyFragment

/** Reports which wallpaper category tab of a [CommonClassifyFragment] was chosen. */
class CommonClassifyTabListener(private val fragment: CommonClassifyFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position with no entry in categoryList, ends without tracking.
        val category = fragment.categoryList.getOrNull(tab?.position ?: return) ?: return
        EventTracker.trackEvent("分类tab点击", category.name)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
