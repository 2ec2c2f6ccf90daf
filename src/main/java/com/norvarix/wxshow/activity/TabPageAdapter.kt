package com.norvarix.wxshow.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvarix.wxshow.fragment.CommonPageListFragment

/** The pages of a [CommonTabPageActivity]: one page list for each of its categories. */
class TabPageAdapter(private val activity: CommonTabPageActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = activity.categories.size

    override fun createFragment(position: Int): Fragment {
        val category = activity.categories[position]
        return CommonPageListFragment.newInstance(category.id, category.name, activity.pageType)
    }
}
