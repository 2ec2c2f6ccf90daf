/*
 * Shows the themes of one category in a two-column grid with pull-to-refresh and load-more, fed by
 * SubjectDetailViewModel. initView builds the header text, the list and the refresh controls from
 * the routed category fields. initData binds the view model's LiveData to helper observers, then
 * requests the first page. Tapping an item copies the adapter's themes and the current page into
 * ThemeListViewModel's shared static state before opening ThemeDetailAct. An ad handler is created
 * only while the shared firstLoad flag is set, and it is kept on the view model.
 */
package com.eltaria.callmodule.subject.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivitySubjectDetailBinding
import com.eltaria.callmodule.subject.adapter.SubjectDetailAdapter
import com.eltaria.callmodule.subject.vm.SubjectDetailViewModel
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.ui.view.CallShowRefreshFooter
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import com.eltaria.callmodule.ui.view.LoadFailView
import com.eltaria.callmodule.ui.view.ThemeListItemDecoration
import com.eltaria.callmodule.vm.ThemeListViewModel
import com.xiang.yun.common.base.common.ad.XYAdRequest
import unnamed.StringDecoder
import unnamed.CommonUtils
import unnamed.AdLoadChecker as LoadChecker
import unnamed.SubjectAdListener
import unnamed.SubjectDetailCloseListener
import unnamed.SubjectDetailLoadMoreObserver
import unnamed.SubjectDetailObserver
import unnamed.SubjectDetailRefreshListener
import unnamed.SubjectLoadMoreListener
import unnamed.AdLoader.createAdHandler
import unnamed.startActivityWithExtras
import unnamed.trackEventDefaults

/**
 * 专题列表
 */
@Route(path = "/callshow/SubjectDetailActivity")
class SubjectDetailActivity : AbstractActivity<ActivitySubjectDetailBinding>() {

    /**
     * Stays -1 when no id is routed in. The same value is sent to getDataList and forwarded to
     * ThemeDetailAct.
     */
    @JvmField
    @Autowired(name = "category_id")
    var categoryId: Int = -1

    /**
     * Used as the page title and sent with the tracking events.
     */
    @JvmField
    @Autowired(name = "category_name")
    var categoryName: String = ""

    @JvmField
    @Autowired(name = "category_desc")
    var categoryDesc: String = ""

    @JvmField
    var isRegistered: Boolean = false

    @JvmField
    var isVisible: Boolean = false

    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes.
     */
    val viewModel: SubjectDetailViewModel by viewModels()

    /**
     * Built on first access without synchronization, so it must be touched only from the main
     * thread.
     */
    val adapter: SubjectDetailAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // 点击某个专题
        SubjectDetailAdapter { pos, bean ->
            trackEventDefaults(StringDecoder.decode(""), categoryName, StringDecoder.decode(""))
            // 把这块的数据传递到 其他所有数据展示
            ThemeListViewModel.themeList.clear()
            // The click lambda reads the lazy adapter itself, which works because clicks happen
            // only after the adapter exists.
            val themeList = adapter.themes
            // Clearing first and adding a copy means the shared list mirrors this screen instead
            // of accumulating earlier entries.
            ThemeListViewModel.themeList.addAll(ArrayList(themeList))
            ThemeListViewModel.requestPage = viewModel.currentPage

            // Sends the category id, the clicked position, the page, the item id and several fixed
            // values, including the constant 2 and three false flags.
            startActivityWithExtras(
                    this@SubjectDetailActivity,
                    ThemeDetailAct::class.java,
                    *arrayOf(
                            StringDecoder.decode("") to categoryId,
                            StringDecoder.decode("") to pos,
                            StringDecoder.decode("") to viewModel.currentPage,
                            StringDecoder.decode("") to 2,
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to bean.id,
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to false,
                            StringDecoder.decode("") to false,
                            StringDecoder.decode("") to false
                    )
            )
        }
    }

    override fun getBinding(inflater: LayoutInflater) = ActivitySubjectDetailBinding.inflate(inflater)

    override fun initData() {
        binding.loadingView.showTip(StringDecoder.decode(""))
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // after it is destroyed.
        viewModel.dataList.observe(this, SubjectDetailObserver(this))
        viewModel.empty.observe(this, SubjectDetailLoadMoreObserver(this))
        // The first request passes -1 as the second argument, whereas the retry in initView passes
        // 0.
        viewModel.getDataList(categoryId, -1)
        val model = viewModel
        // 标记为需要加载时才请求广告，请求前先销毁旧的广告
        if (SubjectDetailViewModel.firstLoad) {
            SubjectDetailViewModel.firstLoad = false
            // Any earlier handler is destroyed before being replaced, so only one is held at a
            // time.
            model.adHandler?.destroy()
            val handler = createAdHandler(this, XYAdRequest(StringDecoder.decode("")), null,
                    SubjectAdListener(model, this))
            model.adHandler = handler
            // load runs only when a handler was created and the checker allows it.
            if (handler != null && LoadChecker.canLoad("", handler)) {
                handler.load()
            }
        }
    }

    override fun initView() {
        CommonUtils.setLightStatusBar(this, true)
        binding.tvTitle.text = categoryName
        binding.tvDesc.text = categoryDesc
        binding.rlvContent.apply {
            layoutManager = GridLayoutManager(this@SubjectDetailActivity, SPAN_COUNT)
            adapter = this@SubjectDetailActivity.adapter
            addItemDecoration(ThemeListItemDecoration(resources.getDimensionPixelOffset(R.dimen.base_dp_10),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_8)))
        }
        binding.ivBack.setOnClickListener(SubjectDetailCloseListener(this))
        binding.rlvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 1 is RecyclerView's dragging state, so an event is tracked each time the
                // user starts a drag.
                if (newState == 1) {
                    trackEventDefaults(StringDecoder.decode(""), categoryName, StringDecoder.decode(""))
                }
            }
        })

        binding.refreshLayout.apply {
            // With this off, load-more cannot fire while the list is shorter than the screen.
            setEnableLoadMoreWhenContentNotFull(false)
            setRefreshHeader(CallShowRefreshHeader(this@SubjectDetailActivity))
            setRefreshFooter(CallShowRefreshFooter(this@SubjectDetailActivity))
            setOnRefreshListener(SubjectDetailRefreshListener(this@SubjectDetailActivity))
            setOnLoadMoreListener(SubjectLoadMoreListener(this@SubjectDetailActivity))
        }

        // A retry shows the loading tip again, hides the failure view and requests with 0.
        binding.loadingFail.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                binding.loadingView.showTip(StringDecoder.decode(""))
                binding.loadingFail.hide()
                viewModel.getDataList(categoryId, 0)
            }
        })
    }

    companion object {
        /**
         * The number of grid columns.
         */
        private const val SPAN_COUNT = 2
    }
}
