/*
 * Feeds a ViewPager2 with one RingtoneListFrag page per CategoryBean in categories; each page
 * receives only its category id as a fragment argument.
 */
package com.eltaria.callmodule.ringtone.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.eltaria.callmodule.ringtone.fragment.RingtoneListFrag
import unnamed.StringDecoder
import unnamed.withArguments

class RingtoneListPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Callers fill this list directly, and page count and order follow it, so the adapter must be
     * notified after any change.
     */
    val categories = arrayListOf<CategoryBean>()

    override fun createFragment(position: Int): Fragment {
        val resCategory = categories[position]
        val fragment = RingtoneListFrag()
        // Storing the id in the arguments lets FragmentStateAdapter bring it back when it restores
        // the page.
        fragment.withArguments(StringDecoder.decode("") to resCategory.id)

        return fragment
    }

    override fun getItemCount(): Int {
        return categories.size
    }

}
