package unnamed

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.databinding.FragmentWallpaperShowBinding
import com.norvarix.wxshow.fragment.WallpaperAdapter
import com.norvarix.wxshow.fragment.WallpaperShowFragment

class WallpaperListObserver(
    val fragment: WallpaperShowFragment
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list = value as List<WallPaperCategoryBean>?
        if (list.isNullOrEmpty()) return
        this.fragment.categoryList = list
        val adapter = WallpaperAdapter(this.fragment)
        list.forEach {
            (fragment.binding as FragmentWallpaperShowBinding).tabLayout.addTab(
                (fragment.binding as FragmentWallpaperShowBinding).tabLayout.newTab()
            )
        }
        (fragment.binding as FragmentWallpaperShowBinding).viewPager.adapter = adapter
        TabLayoutMediator(
            (fragment.binding as FragmentWallpaperShowBinding).tabLayout,
            (fragment.binding as FragmentWallpaperShowBinding).viewPager,
            TabConfigurator(list, fragment)
        ).attach()
        (fragment.binding as FragmentWallpaperShowBinding).tabLayout.addOnTabSelectedListener(WallpaperTabSelectListener(fragment))
        (fragment.binding as FragmentWallpaperShowBinding).viewPager.currentItem = 0
    }
}
