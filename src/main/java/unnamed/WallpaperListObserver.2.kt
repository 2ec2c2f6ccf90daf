/*
 * Turns an emitted list of wallpaper categories into tabs bound to a ViewPager through
 * TabLayoutMediator, then shows the first page.
 */
package unnamed

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.fragment.WallpaperAdapter
import com.norvarix.wxshow.fragment.WallpaperShowFragment

class WallpaperListObserver(
    val fragment: WallpaperShowFragment
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or empty list returns without touching the UI, so the tabs keep whatever they
        // showed before.
        val list = value as List<WallPaperCategoryBean>?
        if (list.isNullOrEmpty()) return
        this.fragment.categoryList = list
        val adapter = WallpaperAdapter(this.fragment)
        list.forEach {
            fragment.binding.tabLayout.addTab(
                fragment.binding.tabLayout.newTab()
            )
        }
        fragment.binding.viewPager.adapter = adapter
        // attach() links tab selection with page scrolling and calls TabConfigurator for each tab;
        // the selection listener and currentItem are set only after attaching.
        TabLayoutMediator(
            fragment.binding.tabLayout,
            fragment.binding.viewPager,
            TabConfigurator(list, fragment)
        ).attach()
        fragment.binding.tabLayout.addOnTabSelectedListener(WallpaperTabSelectListener(fragment))
        fragment.binding.viewPager.currentItem = 0
    }
}
