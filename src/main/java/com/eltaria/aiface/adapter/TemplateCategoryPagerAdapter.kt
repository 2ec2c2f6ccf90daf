/*
 * Serves one TemplateListFragment page per entry in categoryList to a ViewPager2. The page count
 * follows the list size, and because getItemId is not overridden, pages are keyed by position.
 */
package com.eltaria.aiface.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.fragment.TemplateListFragment

class TemplateCategoryPagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager,lifecycle) {

    val categoryList=ArrayList<AIFaceCategoryBean>()

    /**
     * A new fragment receives its category and page position through setArgs.
     */
    override fun createFragment(position: Int): Fragment {
        val category=categoryList[position]
        val fragment=TemplateListFragment()
        TemplateListFragment.setArgs(fragment,category,position)
        return fragment
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
}
