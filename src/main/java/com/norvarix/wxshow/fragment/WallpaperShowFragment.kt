/*
 * Shows the server's wallpaper categories for pageCategoryId as tabs. Each page is a theme list
 * that WallpaperAdapter builds from categoryList and this fragment's arguments. Settings come from
 * newInstance's arguments and are read back through getters on every use. initData registers a
 * WallpaperListObserver on the view model's category list, then starts the load. updateTabStyle
 * restyles a tab title on selection.
 */
package com.norvarix.wxshow.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.norvarix.wxshow.R
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.databinding.FragmentWallpaperShowBinding
import com.norvarix.wxshow.vm.LazyHomeViewModel
import com.telravik.tool.base.fragment.AbstractFragment
import unnamed.WallpaperListObserver

/** A wallpaper tab of the main screen: the server's wallpaper categories as tabs, each a theme list. */
class WallpaperShowFragment : AbstractFragment<FragmentWallpaperShowBinding>() {
    /**
     * WallpaperAdapter reads this for the page count and each page's category. It starts empty, so
     * there are no pages until it is replaced.
     */
    var categoryList: List<WallPaperCategoryBean> = emptyList()
    private val viewModel by viewModels<LazyHomeViewModel>()

    /**
     * Missing arguments give an empty from, 0 for pageContent and categoryId, an empty name and
     * false for the static flag.
     */
    val from: String get() = arguments?.getString(KEY_FROM) ?: ""
    val pageContent: Int get() = arguments?.getInt(KEY_PAGE_CONTENT) ?: 0
    val categoryId: Int get() = arguments?.getInt(KEY_CATEGORY_ID) ?: 0
    val categoryName: String get() = arguments?.getString(KEY_CATEGORY_NAME) ?: ""
    /**
     * The 1 applies only when there are no arguments at all; a bundle without this key yields 0,
     * because getInt defaults to 0.
     */
    val pageCategoryId: Int get() = arguments?.getInt(KEY_PAGE_CATEGORY_ID) ?: 1
    val isWallpaperStatic: Boolean get() = arguments?.getBoolean(KEY_STATIC) ?: false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperShowBinding =
        FragmentWallpaperShowBinding.inflate(inflater, container, false)

    override fun initView() {}

    override fun initData() {
        // When wallPaperCategories is null nothing is observed, yet the load still starts.
        viewModel.wallPaperCategories?.observe(viewLifecycleOwner, WallpaperListObserver(this))
        viewModel.loadWallPaperCategories(pageCategoryId)
    }

    /**
     * Same as updateTabStyle under another name.
     */
    fun updateTabState(tab: TabLayout.Tab, selected: Boolean) = updateTabStyle(tab, selected)

    fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        // A tab with no custom view, or none with tv_coin_tip, keeps its look.
        val title = tab.customView?.findViewById<TextView>(R.id.tv_coin_tip) ?: return
        // Unselected text is white at alpha 0x99 (153/255, about 60%).
        title.setTextColor(if (selected) Color.WHITE else Color.argb(0x99, 0xFF, 0xFF, 0xFF))
        title.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {
        private const val KEY_FROM = "from"
        private const val KEY_PAGE_CONTENT = "pageContent"
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_CATEGORY_NAME = "categoryName"
        private const val KEY_PAGE_CATEGORY_ID = "pageCategoryId"
        private const val KEY_STATIC = "isWallpaperStatic"

        @JvmStatic
        fun newInstance(
            from: String,
            pageContent: Int,
            categoryId: Int,
            categoryName: String,
            pageCategoryId: Int,
            isWallpaperStatic: Boolean,
        ) = WallpaperShowFragment().apply {
            arguments = bundleOf(
                KEY_FROM to from, KEY_PAGE_CONTENT to pageContent, KEY_CATEGORY_ID to categoryId,
                KEY_CATEGORY_NAME to categoryName, KEY_PAGE_CATEGORY_ID to pageCategoryId, KEY_STATIC to isWallpaperStatic,
            )
        }
    }
}
