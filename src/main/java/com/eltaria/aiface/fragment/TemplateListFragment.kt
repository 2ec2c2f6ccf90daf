/*
 * Shows one category's templates in a two-column grid fed by a fragment-scoped
 * AIFaceTemplateViewModel, so each fragment instance keeps its own page counter. The category id
 * travels in the arguments written by setArgs. initData subscribes TemplateListObserver to the
 * templates LiveData, and then refreshData asks for the first page. Pull-to-refresh and load-more
 * go to listener objects that are handed this fragment, and isRefreshing and isLoadMore are flags
 * left open to them and to the observer.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.eltaria.aiface.adapter.TemplateListAdapter
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.databinding.FragmentTemplateListBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.telravik.tool.base.fragment.AbstractFragment
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.CommonUtils
import unnamed.TemplateListLoadMoreListener
import unnamed.TemplateListObserver
import unnamed.TemplateListRefreshListener
import unnamed.withArguments

/** The templates of one category, two to a row, paged; a tap opens the template's details. */
class TemplateListFragment : AbstractFragment<FragmentTemplateListBinding>() {

    val mAdapter = TemplateListAdapter()
    val adapter: TemplateListAdapter get() = mAdapter
    var isLoadMore = false
    var isRefreshing = false
    var adHandler: XYAdHandler? = null
    private val templateViewModel by viewModels<AIFaceTemplateViewModel>()

    fun getViewModel(): AIFaceTemplateViewModel = templateViewModel

    /**
     * Null when the fragment has no arguments or no id was set; the null is then passed on
     * unchanged to the template request.
     */
    fun getCategoryId(): String? = arguments?.getString(KEY_CATEGORY_ID)

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentTemplateListBinding.inflate(inflater, parent, false)

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = mAdapter
        // Opens the detail list with the tapped item, this category's id and the item's adapter
        // position.
        mAdapter.onItemClick = { position, item ->
            CommonUtils.navigateTo(
                "/aiface/TemplateDetailListActivity",
                "templateData" to item, "categoryId" to getCategoryId(), "position" to position
            )
        }
        binding.refreshLayout.setOnRefreshListener(TemplateListRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(TemplateListLoadMoreListener(this))
    }

    override fun initData() {
        templateViewModel.templates.observe(viewLifecycleOwner, TemplateListObserver(this))
        refreshData()
    }

    fun refreshData() {
        // refresh = true resets the view model's page to 0, so the request asks for page 1.
        isRefreshing = true
        isLoadMore = false
        templateViewModel.loadTemplates(getCategoryId(), refresh = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing in this class assigns adHandler, so this destroys it only if it was set from
        // outside.
        adHandler?.destroy()
    }

    companion object {
        const val KEY_CATEGORY_ID = "key_category_id"

        @JvmStatic
        fun setArgs(fragment: TemplateListFragment, category: AIFaceCategoryBean, position: Int) {
            // Only KEY_CATEGORY_ID is read back in this class; the name and the page index are
            // stored alongside it.
            fragment.withArguments(
                KEY_CATEGORY_ID to category.id,
                "key_category_name" to category.name,
                "key_page_index" to position,
            )
        }
    }
}
