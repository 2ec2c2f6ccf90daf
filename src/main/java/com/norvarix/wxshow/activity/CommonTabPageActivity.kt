/*
 * Loads the categories for a page type through LazyHomeViewModel and hands them to a TabsObserver.
 * initView reads the type from the intent and initData uses it, so until initView runs the type is
 * 1. selectTab and setTabSelected restyle a tab's custom title.
 */
package com.norvarix.wxshow.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.norvarix.wxshow.R
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.databinding.ActivityCommonPageBinding
import com.norvarix.wxshow.vm.LazyHomeViewModel
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.TabsObserver

/** A recommendation page (extra "pageType": 1 WeChat call shows, 2 live wallpapers): its categories as tabs, each a page list. */
class CommonTabPageActivity : AbstractActivity<ActivityCommonPageBinding>() {
    var pageType = DEFAULT_INT
    /**
     * Empty until filled, so an adapter sized from it shows no pages.
     */
    var categories: List<WallPaperCategoryBean> = emptyList()
    private val viewModel by viewModels<LazyHomeViewModel>()

    override fun getBinding(inflater: LayoutInflater) = ActivityCommonPageBinding.inflate(inflater)

    override fun initView() {
        pageType = intent.getIntExtra(KEY_PAGE_TYPE, DEFAULT_INT)
    }

    override fun initData() {
        // If the view model exposes no LiveData, nothing observes, yet the load still runs.
        viewModel.wallPaperCategories?.observe(this, TabsObserver(this))
        viewModel.loadWallPaperCategories(pageType)
    }

    fun selectTab(tab: TabLayout.Tab, selected: Boolean) = setTabSelected(tab, selected)

    fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        // A tab without a custom view, or one lacking tv_coin_tip, is left as is.
        val title = tab.customView?.findViewById<TextView>(R.id.tv_coin_tip) ?: return
        // A selected tab gets black bold text; an unselected one goes back to gray in the default
        // typeface.
        title.setTextColor(if (selected) Color.BLACK else Color.GRAY)
        title.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {
        const val DEFAULT_INT = 1
        const val KEY_PAGE_TYPE = "pageType"
    }
}
