/*
 * Feeds a ViewPager2 from a mutable fragment list. Both the page count and each page come straight
 * from that list, so it must be filled before the pager asks for pages.
 */
package com.eltaria.callshow.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter (
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    var fragments: MutableList<Fragment> = arrayListOf()
    override fun getItemCount(): Int {
        return fragments.size
    }
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
