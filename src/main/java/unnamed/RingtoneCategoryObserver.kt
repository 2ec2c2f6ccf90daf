/*
 * On each category list, sets the first category's id as the playing id and replaces the pager
 * adapter's categories. It then links the TabLayout to the ViewPager2 through a new mediator that
 * titles tabs from the list.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag
import com.google.android.material.tabs.TabLayoutMediator

class RingtoneCategoryObserver(
    val fragment: RingtoneCategoryFrag,
) : Observer<List<CategoryBean>> {
    override fun onChanged(list: List<CategoryBean>) {
        // An empty list leaves the adapter, tabs and playing id unchanged.
        if (list.isEmpty()) {
            return
        }

        fragment.playingViewModel?.playingId = list[0].id

        val pagerAdapter = fragment.pagerAdapter
        // The adapter's list is cleared and refilled in place, and notifyDataSetChanged redraws
        // all pages.
        pagerAdapter.categories.clear()
        pagerAdapter.categories.addAll(list)
        pagerAdapter.notifyDataSetChanged()

        // 将 ViewPager2 和 TabLayout 关联起来，实现分页和标签的同步
        val binding = fragment.binding as com.eltaria.callmodule.databinding.FragmentRingtoneCategoryBinding
        val tabLayout = binding.tlClassify
        val viewPager = binding.vpContent
        tabLayout.addOnTabSelectedListener(RingtoneTabSelectedListener(tabLayout))
        tabLayout.selectedIndex = 0
        val strategy = RingtoneTabConfigurator(list, tabLayout)
        // The two true arguments are autoRefresh and smoothScroll, so tabs are rebuilt when the
        // adapter changes and page switches animate.
        TabLayoutMediator(tabLayout, viewPager, true, true, strategy).attach()
    }
}
