/*
 * Feeds the video pager: each page is a new NewUserVideoFragment given its ThemeData as an
 * argument. The count follows themes, so whoever edits that list must notify the adapter.
 */
package com.eltaria.callmodule.guide.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.callmodule.data.model.ThemeData
import unnamed.StringDecoder
import unnamed.withArguments

class NewUserVideoAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    val themes = arrayListOf<ThemeData>()

    override fun createFragment(position: Int): Fragment {
        return NewUserVideoFragment().apply {
            withArguments(StringDecoder.decode("") to themes[position])
        }
    }

    override fun getItemCount(): Int {
        return themes.size
    }
}
