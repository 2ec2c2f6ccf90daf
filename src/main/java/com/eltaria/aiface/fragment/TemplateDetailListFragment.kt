/*
 * A vertical pager over a category's templates, with the user's saved faces listed below it. The
 * template the page was opened with is added at once, and after each template load it is kept in
 * the list and scrolled to the first time. onPageSelected drives paging: nearing the end asks the
 * view model for the next page, and isLoadMore keeps that to one request at a time. The saved
 * faces come from a live database query, and isListEmpty decides whether the thumbnail list is
 * shown.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltaria.aiface.adapter.FaceListAdapter
import com.eltaria.aiface.adapter.TemplateDetailListAdapter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.FragmentTemplateDetailListBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.telravik.tool.base.fragment.AbstractFragment
import unnamed.TemplateDetailClickListener3
import unnamed.TemplateDetailClickListener4
import unnamed.TemplateDetailEditToggleListener
import unnamed.TemplateDetailListObserver
import unnamed.TemplateListObserver3
import unnamed.TemplateListRefreshListener2
import unnamed.UserFaceDatabaseHolder

/**
 * A vertical pager over a category's templates; later pages load as the user nears the end. Below it the user's saved
 * faces: "编辑" toggles deleting them, and a face is added for the shown template.
 */
class TemplateDetailListFragment : AbstractFragment<FragmentTemplateDetailListBinding>() {

    /**
     * Built lazily, on first use in initView, from the child fragment manager and the lifecycle.
     */
    val mAdapter by lazy { TemplateDetailListAdapter(childFragmentManager, lifecycle) }
    val viewModel by viewModels<AIFaceTemplateViewModel>()
    /**
     * Set when a next-page load starts, and it blocks further loads until it is set false again.
     */
    var isLoadMore = false
    val mFaceListAdapter = FaceListAdapter()
    val mFaceListAdapter2 = FaceListAdapter()
    /**
     * Starts true, so the thumbnail list stays hidden until faces are known.
     */
    var isListEmpty = true
    val categoryId: String? get() = arguments?.getString(KEY_CATEGORY_ID)
    private val startTemplate: AIFaceTemplatePreview? get() = arguments?.getSerializable(KEY_TEMPLATE) as? AIFaceTemplatePreview
    private var positioned = false

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentTemplateDetailListBinding.inflate(inflater, parent, false)

    override fun initView() {
        // Added before the adapter is attached, so the first page shows the start template without
        // waiting for the load.
        startTemplate?.let { mAdapter.templateList.add(it) }
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mFaceListAdapter
        binding.thumbnailRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.thumbnailRecyclerView.adapter = mFaceListAdapter2
        refreshEmptyView()
        binding.titleText.text = "编辑"
        binding.titleText.setOnClickListener(TemplateDetailEditToggleListener(this))
        binding.actionImage.setOnClickListener(TemplateDetailClickListener3(this))
        binding.bottomLayout.setOnClickListener(TemplateDetailClickListener4(this))
        binding.refreshLayout.setOnRefreshListener(TemplateListRefreshListener2(this))
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For example, with 10 items, selecting position 8 or 9 loads more while page <
                // totalPage. Position 7 does not.
                if (!isLoadMore && position >= mAdapter.itemCount - 2 && viewModel.page < viewModel.totalPage) {
                    isLoadMore = true
                    viewModel.loadTemplates(categoryId)
                }
            }
        })
    }

    override fun initData() {
        viewModel.templates.observe(viewLifecycleOwner, TemplateDetailListObserver(this))
        // Runs on every emission, so the start template is put back whenever the list no longer
        // holds it.
        viewModel.templates.observe(viewLifecycleOwner) { keepStartTemplate() }
        // If any step of the chain is null, no observer is added and the face lists keep their
        // initial state.
        UserFaceDatabaseHolder.getDatabase(requireContext())?.userFaceDao()?.queryAllLive()?.observe(viewLifecycleOwner, TemplateListObserver3(this))
        viewModel.loadTemplates(categoryId, refresh = true)
    }

    /** The saved faces' list shows only when it has faces. */
    fun refreshEmptyView() {
        binding.thumbnailRecyclerView.visibility = if (isListEmpty) View.GONE else View.VISIBLE
    }

    /** The template the page was opened at stays in the list and is shown first. */
    private fun keepStartTemplate() {
        val start = startTemplate ?: return
        // Matched by mainId rather than by equality, so a loaded copy of the same template counts
        // as present.
        var index = mAdapter.templateList.indexOfFirst { it.mainId == start.mainId }
        if (index < 0) {
            // When absent, the start template goes to the front at index 0 and the adapter is told
            // the whole data set changed.
            mAdapter.templateList.add(0, start)
            mAdapter.notifyDataSetChanged()
            index = 0
        }
        // positioned limits this to the first load, so later pages do not pull the user back;
        // false means the jump is not animated.
        if (!positioned) {
            positioned = true
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    companion object {
        const val KEY_TEMPLATE = "templateData"
        const val KEY_CATEGORY_ID = "categoryId"

        /** "1" when the face is picked again from the detail list's face record. */
        @JvmField
        var pageType = ""

        /** "1" / "2": where the face added from the detail list's edit mode comes from. */
        @JvmField
        var photoSource = ""
    }
}
