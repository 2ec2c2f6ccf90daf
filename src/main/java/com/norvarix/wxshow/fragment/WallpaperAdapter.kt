/*
 * Builds one ThemeListFragment per entry of the host's categoryList and passes the host's
 * argument-backed settings to each page. The page count is read from the host's list whenever the
 * pager asks. Position is passed along with the page's category id and name.
 */
package com.norvarix.wxshow.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.callmodule.ui.fragment.ThemeListFragment

/** The pages of a WallpaperShowFragment: one theme list for each wallpaper category. */
class WallpaperAdapter(private val host: WallpaperShowFragment) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = host.categoryList.size

    override fun createFragment(position: Int): Fragment {
        val category = host.categoryList[position]
        return ThemeListFragment.createFragment(
            host.from, host.pageContent, category.id.toInt(), category.name ?: "", host.pageCategoryId,
            isWallpaperStatic = host.isWallpaperStatic, dataSourceFromWallpaper = true, position = position,
        )
    }
}
