/*
 * Shows one category's themes in a three-column grid, paged through CommonPageListViewModel.
 * initData observes themeLiveData and then requests the first page. The refresh and load-more
 * listeners drive later requests. showPage appends or replaces depending on loadingMore. Page
 * state lives in the view model and is reached through Pager. A click copies the shown items into
 * the view model's shared themeDataList and opens ThemeDetailAct at the clicked position.
 */
package com.norvarix.wxshow.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.vm.CommonPageListViewModel
import com.norvarix.wxshow.databinding.FragmentCommonPageListBinding
import com.telravik.tool.base.fragment.AbstractFragment
import unnamed.CommonPageLoadMoreListener
import unnamed.PageListRefreshListener
import unnamed.StringDecoder
import unnamed.WallpaperClickListener
import unnamed.startActivityWithExtras

/** One category's wallpapers (themes) in a grid: pull down to reload, pull up for the next page, a click opens the detail. */
open class CommonPageListFragment : AbstractFragment<FragmentCommonPageListBinding>() {
    val pageListViewModel by viewModels<CommonPageListViewModel>()
    val mAdapter = WallpaperAdapter()
    val pager = Pager()
    /**
     * presenter is only another name for pager.
     */
    val presenter get() = pager
    /**
     * showPage appends only while this is true and clears it after every page, so it has to be set
     * before each load-more request.
     */
    var loadingMore = false
    /**
     * Set from the last emitted page: false right after an empty page, true otherwise.
     */
    var hasMore = false

    /**
     * These read back newInstance's arguments; with no arguments they give 0, an empty name and
     * type 1.
     */
    val categoryId: Int get() = arguments?.getInt(KEY_CATEGORY_ID) ?: 0
    val categoryName: String get() = arguments?.getString(KEY_CATEGORY_NAME) ?: ""
    val category: Int get() = arguments?.getInt(KEY_CATEGORY, 1) ?: 1

    /** The paging of [pageListViewModel]: [page] is the last page loaded, [load] asks for the one after it. */
    inner class Pager {
        /**
         * Stored in the view model rather than the fragment, so reading and writing here is the
         * same as touching currPage.
         */
        var page: Long
            get() = pageListViewModel.currPage
            set(value) { pageListViewModel.currPage = value }

        fun load() { pageListViewModel.getNextPageThemeList() }

        fun loadData() = load()
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentCommonPageListBinding.inflate(inflater, parent, false)

    override fun initView() {
        // Three equal columns; each cell's height comes from the adapter.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAdapter
        mAdapter.onItemClick = { _, position -> openDetail(position) }
        binding.refreshLayout.setOnRefreshListener(PageListRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(CommonPageLoadMoreListener(this))
    }

    override fun initData() {
        // Tied to viewLifecycleOwner so emissions stop reaching showPage once the view is
        // destroyed.
        pageListViewModel.themeLiveData.observe(viewLifecycleOwner) { showPage(it) }
        loadFirstPage()
    }

    /**
     * Open so a subclass can replace how the first page is started. Here the view model gets the
     * category id as text, the name as keyword and the type before the first load.
     */
    open fun loadFirstPage() {
        pageListViewModel.pageText = categoryId.toString()
        pageListViewModel.keyword = categoryName
        pageListViewModel.themeCategory = category
        pager.load()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showPage(list: List<ThemeData>) {
        hasMore = list.isNotEmpty()
        // Appending with e.g. 30 items shown and a new page of 30 stores positions 30..59 and
        // notifies the range (30, 30), so existing cells are not rebound.
        if (loadingMore) {
            val start = mAdapter.items.size
            mAdapter.items.addAll(list)
            mAdapter.notifyItemRangeInserted(start, list.size)
            binding.refreshLayout.finishLoadMore()
        } else {
            // A fresh mutable copy, so later appends never change the list the LiveData emitted.
            mAdapter.items = list.toMutableList()
            mAdapter.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
        }
        loadingMore = false
    }

    /** The detail page pages through this list (kept in [CommonPageListViewModel.themeDataList]) from the clicked one. */
    fun openDetail(position: Int) {
        // A copy, so the detail screen's list does not change when this adapter appends further
        // pages.
        CommonPageListViewModel.themeDataList = mAdapter.items.toMutableList()
        CommonPageListViewModel.lastPage = category
        // Extras are, in order: category id, clicked position, the last loaded page converted to
        // Int, and the theme type.
        startActivityWithExtras(
            requireActivity(), ThemeDetailAct::class.java,
            StringDecoder.decode("") to categoryId,
            StringDecoder.decode("") to position,
            StringDecoder.decode("") to pager.page.toInt(),
            StringDecoder.decode("") to category,
        )
    }

    /**
     * items is changed directly by showPage, which issues the matching notify calls itself.
     */
    class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: MutableList<ThemeData> = mutableListOf()
        var onItemClick: ((ThemeData, Int) -> Unit)? = null

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                // Cell height is 200 dp in pixels: 200 × density, e.g. 600 px at density 3.0,
                // truncated to Int.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * resources.displayMetrics.density).toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // The holder keeps no state of its own; the ImageView itself is the item view.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items[position]
            Glide.with(holder.itemView).load(data.coverUrl).into(holder.itemView as ImageView)
            // A new listener is set on every bind, so a recycled cell always reports the data and
            // position it currently shows.
            holder.itemView.setOnClickListener(WallpaperClickListener(this, data, position))
        }
    }

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_CATEGORY_NAME = "categoryName"
        private const val KEY_CATEGORY = "category"

        /** The page of category [categoryId] of the themes of type [category]. */
        fun newInstance(categoryId: Int, categoryName: String?, category: Int) = CommonPageListFragment().apply {
            // A null name is stored as null and read back by categoryName as an empty string.
            arguments = bundleOf(KEY_CATEGORY_ID to categoryId, KEY_CATEGORY_NAME to categoryName, KEY_CATEGORY to category)
        }
    }
}
