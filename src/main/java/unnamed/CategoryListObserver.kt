/*
 * Wires the fragment's category pager and tab strip when a list of wallpaper categories arrives.
 * onChanged stores the list on the fragment, builds its pager adapter, adds tab listeners and a
 * TabLayoutMediator, preloads each category's background image with Glide and logs a tab event for
 * the first category. It then reads the fragment's link URL and, if a categoryId query parameter
 * matches a category, moves the pager to that page. Last, it sets the fragment-bound tab listener.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.fragment.CommonClassifyFragment
import com.bumptech.glide.Glide

class CategoryListObserver (
    private val fragment: CommonClassifyFragment
) : Observer<List<WallPaperCategoryBean>?> {

    override fun onChanged(categories: List<WallPaperCategoryBean>?) {
        // A null or empty list is ignored, so the fragment keeps any tabs it already had.
        if (categories.isNullOrEmpty()) return

        fragment.categoryList = categories

        fragment.fragmentAdapter = fragment.CategoryPagerAdapter(fragment, categories)
        with(fragment.binding) {

            vpContent.let { it.adapter = fragment.fragmentAdapter }

            tabLayout.addOnTabSelectedListener(CategoryTabSelectedListener(tabLayout))

            tabLayout.selectedPosition = 0
            // 预加载各分类的背景图
            categories.forEach { category ->
                Glide.with(tabLayout.context).load(category.backgroundUrl).preload()
            }
            // autoRefresh true rebuilds tabs when the adapter data changes; smoothScroll false
            // makes a tab tap jump to its page without animation.
            TabLayoutMediator(tabLayout, vpContent, true, false, CategoryTabConfigurator(categories, tabLayout)).attach()

            if (fragment.categoryList.size > 0) {
                EventTracker.trackEvent("分类tab点击", fragment.categoryList[0].name)
            }
            // 解析URL
            val url = fragment.linkUrl.value as String?
            if (!url.isNullOrEmpty()) {
                try {
                    val uri = Uri.parse(url)

                    // 检查参数是否存在
                    val keys = uri.queryParameterNames
                    keys.forEach {
                        if (it == "categoryId") {
                            val catgId = uri.getQueryParameter(it)
                            catgId?.let {
                                // If several categories share the id, the pager ends on the last
                                // match; parse exceptions are swallowed and leave the current page
                                // as is.
                                categories.forEachIndexed() { index, it ->
                                    if (catgId == it.categoryId){
                                        fragment.binding.vpContent.setCurrentItem(index)
                                    }
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                }
            }
            // 标签页选择监听
            fragment.binding.tabLayout.tabSelectedListener = CommonClassifyTabListener(fragment)

        }

    }
}
