/*
 * Builds the category tabs once the category list arrives. It stores the list on the activity,
 * adds one tab per category and sets the page adapter. It then links tabs and pages through
 * TabLayoutMediator, using a configurator for tab content, adds a selection listener and selects
 * the first page.
 */
package unnamed

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.norvarix.wxshow.activity.CommonTabPageActivity
import com.norvarix.wxshow.activity.TabPageAdapter
import com.norvarix.wxshow.bean.WallPaperCategoryBean

class TabsObserver(val activity: CommonTabPageActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val categories: List<WallPaperCategoryBean>? = o as List<WallPaperCategoryBean>?
        val DEFAULT_INT = CommonTabPageActivity.DEFAULT_INT
        // Null or empty lists leave the tabs untouched.
        if (categories == null || categories.isEmpty()) return
        activity.categories=categories
        // 创建ViewPager适配器
        val adapter = TabPageAdapter(activity)
        val binding = activity.binding

        // 生成Tab
        for (i in categories) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        // 设置ViewPager适配器
        binding.viewPager.adapter = adapter

        // 关联TabLayout和ViewPager
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            CategoryTabConfigurator2(categories, activity)
        ).attach()
        // 设置Tab点击监听
        binding.tabLayout.addOnTabSelectedListener(
            CommonTabSelectedListener(activity)
        )

        // 默认选中第一个Tab
        binding.viewPager.currentItem = 0
    }
}
