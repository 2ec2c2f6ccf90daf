package com.norvarix.wxshow.fragment

import androidx.fragment.app.viewModels
import com.norvarix.wxshow.vm.LazyHomeViewModel
import unnamed.CategoryObserver

/** The wallpapers of the first of the server's categories of type [category] (argument "category"), paged like any page list. */
class CommonShowFragment : CommonPageListFragment() {
    private val homeViewModel by viewModels<LazyHomeViewModel>()

    override fun loadFirstPage() {
        homeViewModel.wallPaperCategories?.observe(viewLifecycleOwner, CategoryObserver(this))
        homeViewModel.loadWallPaperCategories(category)
    }
}
