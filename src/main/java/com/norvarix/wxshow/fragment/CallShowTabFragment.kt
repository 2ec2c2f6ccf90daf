/*
 * Hosts a theme list inside a bare FrameLayout whose id must stay stable across recreation,
 * because the child fragment manager restores the list into a container with that id. onCreateView
 * picks the id, onSaveInstanceState stores it, and onViewCreated adds the list only on first
 * creation. setTabSelected restyles a main-screen tab title.
 */
package com.norvarix.wxshow.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eltaria.callmodule.ui.fragment.ThemeListFragment
import com.google.android.material.tabs.TabLayout
import com.norvarix.wxshow.R

/** The call-show tab of the main screen (argument isFromWallpaper: the wallpaper variant): hosts the theme list. */
class CallShowTabFragment : Fragment() {

    /**
     * NO_ID until the first onCreateView; after that the same id is reused for every later view of
     * this instance.
     */
    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) {
            // A saved id is reused so a restored child fragment finds its container. No saved
            // state, or a saved NO_ID, falls back to a freshly generated id.
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                ?: View.generateViewId()
        }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (containerId != View.NO_ID) outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With saved state the child manager has already restored the list, so adding it again
        // would put a second copy on top.
        if (savedInstanceState == null) {
            // A missing argument or missing key counts as false; the flag selects 2 instead of 1
            // as the list's second argument.
            val fromWallpaper = arguments?.getBoolean("isFromWallpaper") ?: false
            val list = ThemeListFragment.createFragment(
                TAG_FROM, if (fromWallpaper) 2 else 1, 0, "", dataSourceFromWallpaper = fromWallpaper, dataSourceFromTab = true,
            )
            childFragmentManager.beginTransaction().replace(view.id, list).commit()
        }
    }

    fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view, or whose custom view lacks tv_coin_tip, are left unchanged.
        val title = tab.customView?.findViewById<TextView>(R.id.tv_coin_tip) ?: return
        // Unselected titles are white with alpha 0x99, i.e. 153 of 255, about 60% opacity.
        title.setTextColor(if (selected) Color.WHITE else Color.argb(0x99, 0xFF, 0xFF, 0xFF))
        title.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {
        private const val TAG_FROM = "main_tab"
        private const val KEY_CONTAINER_ID = "container_id"
    }
}
