/*
 * Shows the wallpaper categories of one type as tabs over a ViewPager2, with a
 * CommonPageListFragment for each page. initView stores the url the route was opened with in
 * linkUrl. initData registers a CategoryListObserver for this fragment on the view model's
 * category list before asking for the categories of type, so the observer is in place when the
 * load starts.
 */
package com.norvarix.wxshow.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.databinding.FragmentCommonClassifyBinding
import com.norvarix.wxshow.vm.LazyHomeViewModel
import com.telravik.tool.base.fragment.AbstractFragment
import unnamed.CategoryListObserver

/**
 * The wallpaper categories of type "type" (argument) as tabs, each a [CommonPageListFragment].
 * The url it was opened with ([linkUrl]) may name the category to show first (query "categoryId").
 */
class CommonClassifyFragment : AbstractFragment<FragmentCommonClassifyBinding>() {
    var categoryList: List<WallPaperCategoryBean> = emptyList()
    var fragmentAdapter: CategoryPagerAdapter? = null
    val linkUrl = MutableLiveData<String?>()
    private val viewModel by viewModels<LazyHomeViewModel>()

    /**
     * Inner so createFragment can read this fragment's type; each page gets its category's id and
     * name plus that type.
     */
    inner class CategoryPagerAdapter(fragment: Fragment, private val categories: List<WallPaperCategoryBean>) :
        FragmentStateAdapter(fragment) {
        // The page count is fixed by the list given at construction; a new list needs a new
        // adapter.
        override fun getItemCount() = categories.size

        override fun createFragment(position: Int): Fragment =
            CommonPageListFragment.newInstance(categories[position].id, categories[position].name, type)
    }

    /**
     * Falls back to 1 both when arguments are null and when the bundle has no "type" entry.
     */
    val type: Int get() = arguments?.getInt(KEY_TYPE, 1) ?: 1

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentCommonClassifyBinding.inflate(inflater, parent, false)

    override fun initView() {
        // ARouter.RAW_URI is where the router keeps the raw url; the value is null when the
        // arguments lack it.
        linkUrl.value = arguments?.getString(ARouter.RAW_URI)
    }

    override fun initData() {
        // wallPaperCategories is nullable; when it is null, nothing is observed but the load below
        // still runs.
        viewModel.wallPaperCategories?.observe(viewLifecycleOwner, CategoryListObserver(this))
        viewModel.loadWallPaperCategories(type)
    }

    companion object {
        const val KEY_TYPE = "type"
    }
}
