/*
 * Shows one category of themes as a two-column grid that supports pull-to-refresh and load-more,
 * with data from ThemeListViewModel and items rendered by ThemeListAdapter. initView copies the
 * category arguments into the view model and sets up the refresh layout and the list. initObserve
 * subscribes to themeData and asks for the first page. Each emission either replaces the list or
 * appends to it, depending on the isRefresh and isLoadMore flags that the refresh callbacks set.
 * After a refresh, ad items are inserted into the grid. Tapping an item publishes the non-ad items
 * to the shared ThemeListViewModel.themeList and opens ThemeDetailAct.
 */
package com.eltaria.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.Advertisement
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentThemeListBinding
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.ui.adapter.ThemeListAdapter
import com.eltaria.callmodule.ui.dialog.DefaultCallTipDialog
import com.eltaria.callmodule.ui.view.CallShowRefreshFooter
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import com.eltaria.callmodule.ui.view.CustomGridLayoutManager
import com.eltaria.callmodule.ui.view.LoadFailView
import com.eltaria.callmodule.util.SystemUtil
import com.eltaria.callmodule.vm.CommonPageListViewModel
import com.eltaria.callmodule.vm.ThemeListViewModel
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import kotlin.Triple
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountState as AdGate
import unnamed.AdListener
import unnamed.AdLoadChecker
import unnamed.BooleanCallback2 as AdResultCallback
import unnamed.NativeAdViewHolder as AdWorkerParams
import unnamed.AppDispatchers
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper
import unnamed.IntConfig
import unnamed.LogFilter
import unnamed.MmkvStore2
import unnamed.RefreshLayoutApi
import unnamed.ObserverContract
import unnamed.SensorsTrackUtils
import unnamed.SettingsStore
import unnamed.SplashAdListener
import unnamed.StringDecoder
import unnamed.createAdWorker
import unnamed.logFana
import unnamed.startPackageIntent as openAppSettings
import unnamed.startActivityWithExtras
import unnamed.withArguments

/**
 * Registered with ARouter under this path, so the fragment can also be created by path lookup and
 * not only through createFragment.
 */
@Route(path = "/callshow/ThemeListFragment")
class ThemeListFragment : AbstractFragment<FragmentThemeListBinding>() {

    /**
     * Scoped to this fragment, so each instance has its own view model, while the companion-level
     * lists of ThemeListViewModel are shared by all instances.
     */
    private val viewModel: ThemeListViewModel by viewModels()
    private val from: String by lazy(LazyThreadSafetyMode.NONE) {
        // Arguments are read lazily on first access and cast without a null check. createFragment
        // writes every one of them; an absent value makes the non-null cast throw.
        arguments?.get(StringDecoder.decode("")) as String
    }
    private val pageContent: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Int
    }
    private val categoryId: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Int
    }
    private val pageCategoryId: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Int
    }
    private val categoryName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as String
    }
    private val isWallpaperStatic: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Boolean
    }

    private val fromTab: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Boolean
    }

    private val fromWallpaper: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Boolean
    }

    /**
     * Only the value 0 registers the auto-jump observer in initObserve and lets autoJump schedule
     * anything. createFragment defaults it to -1.
     */
    private val position: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as Int
    }


    /**
     * One-shot flag: the new-theme message is considered only on the first non-empty emission.
     */
    private var handleNewProcess = true
    /**
     * Starts true so that only the first onResume tries to show the default-dialer tip.
     */
    private var hasRequestSetCall = true
    private var hasRequestSetCallTwo = false

    /**
     * Read once when the fragment is constructed, defaulting to true. While it is true,
     * showDefaultCallTipDialog returns at once.
     */
    private val isNewUserGuide = MmkvStore2.getBoolean(StringDecoder.decode(""), true)

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var themeListAdapter: ThemeListAdapter
    /**
     * Holds the theme items in the order they were received, without ad items. It drives the
     * prefetch threshold, the auto-jump target and the template that ad items are cloned from.
     */
    val mDataList: MutableList<ThemeData> = mutableListOf()

    /**
     * Starts true so that the first emission, answering the request made in initObserve, is
     * handled as a refresh: it replaces the list and triggers the ad loads.
     */
    private var isRefresh = true
    private var isLoadMore: Boolean = false
    /**
     * Kept so that onDestroyView can destroy both ad handlers.
     */
    private var ad: XYAdHandler? = null
    var bigAd: XYAdHandler? = null
    /**
     * Ensures autoJump schedules at most one delayed jump per fragment instance.
     */
    private var isAutoJump = true

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentThemeListBinding {
        return FragmentThemeListBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        initObserve()
    }

    /**
     * pageCategoryId sets both the sort order and the starting page. With createFragment's default
     * of 1, both sortOrder and currentPage become 1.
     */
    private fun handleIntent() {
        with(viewModel) {
            categoryId = this@ThemeListFragment.categoryId
            sortOrder = pageCategoryId
            currentPage = pageCategoryId
        }
    }

    /**
     * Stores the guide flag as false so it stays off on later launches, then marks adapter item 0
     * as changed so it is rebound.
     */
    private fun hideFingerGuide() {
        MmkvStore2.mmkv.encode(KEY_IS_SHOW_GUIDE, false)
        themeListAdapter.notifyItemChanged(0)
    }

    /**
     * position is an adapter position that may count inserted ad items. The method turns it into
     * an index into the ad-free list it publishes.
     */
    internal fun jumpToDetail(position: Int, data: ThemeData, isAutoJump: Boolean = false) {

        // The first tap clears the guide here and posts KEY_IS_SHOW_GUIDE, so every instance
        // observing that key in initObserve hides its guide too.
        if (MmkvStore2.getBoolean(KEY_IS_SHOW_GUIDE, true)) {
            hideFingerGuide()
            EventBusHelper.postInt(KEY_IS_SHOW_GUIDE, 0)
        }
        // The flag lives in the companion object, so a tap in any instance cancels a pending
        // auto-jump in every instance.
        isUserHasAction = true
        // Automatic jumps skip the behaviour log; only real taps reach keyBehavior.
        if (!isAutoJump) {
            keyBehavior()
        }

        CommonPageListViewModel.lastPage = pageCategoryId

        val currentData = themeListAdapter.getDataList()

        val firstAdIndex = currentData.indexOfFirst { it.advertisement != null }

        // Subtracts one when the tapped item lies after the first ad. For example, with an ad at
        // 3, a tap at 5 becomes 4, while a tap at 2 stays 2.
        val adjustedPosition = when {
            firstAdIndex == -1 || position <= firstAdIndex -> position
            else -> position - 1
        }

        val itemsList = currentData.filter { it.advertisement != null }

        // Only when exactly two ad items exist is the second ad taken into account, subtracting
        // one more for taps past it. For example, with ads at 3 and 4, a tap at 6 gives 5 and then
        // 4. With fewer ads the value equals adjustedPosition.
        val lastAdIndex = when (itemsList.size) {
            2 -> currentData.indexOfLast { it.advertisement != null }
            else -> -1
        }.let {
            when {
                it == -1 || position <= it -> adjustedPosition
                else -> adjustedPosition - 1
            }
        }


        // The same items with the ads removed, in adapter order, so lastAdIndex points at data
        // inside this list.
        val result = ArrayList<ThemeData>()
        for (item in currentData) {
            if (item.advertisement == null) {
                result.add(item)
            }
        }

        // When the adapter is empty, the shared list keeps its previous contents.
        if (currentData.isNotEmpty()) {
            ThemeListViewModel.themeList.clear()
            ThemeListViewModel.themeList.addAll(result)
        }

        // These key/value pairs become the extras of ThemeDetailAct. They include the computed
        // index, the paging state and the flags this fragment received.
        val bundleOf = arrayOf(
            StringDecoder.decode("") to categoryId,
            StringDecoder.decode("") to lastAdIndex,
            StringDecoder.decode("") to ThemeListViewModel.requestPage,
            StringDecoder.decode("") to viewModel.currentPage,
            StringDecoder.decode("") to StringDecoder.decode(if (fromWallpaper) "" else ""),
            StringDecoder.decode("") to data.id,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to fromWallpaper,
            StringDecoder.decode("") to fromTab,
            StringDecoder.decode("") to isWallpaperStatic,
            StringDecoder.decode("") to categoryName,
        )

        startActivityWithExtras(requireActivity(), ThemeDetailAct::class.java, *bundleOf)
    }



    private fun keyBehavior() {
        LogFilter.logFiltered(10738, StringDecoder.decode(""))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        handleIntent()
        // Retry from the failure view always asks for page 1 of the view model's category.
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                viewModel.loadThemeList(viewModel.categoryId, 1)
            }
        })
        initRefresh()
        initRecyclerView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRefresh() {
        binding.listRefresh.setEnableRefresh(true)
        binding.listRefresh.setEnableLoadMore(true)
        binding.listRefresh.setRefreshHeader(CallShowRefreshHeader(requireActivity()))
        binding.listRefresh.setRefreshFooter(CallShowRefreshFooter(requireActivity()))

        binding.listRefresh.setOnRefreshLoadMoreListener(object : ObserverContract {
            // isLoadMore is set before the request so that the observer appends the result. When
            // offline, no emission will arrive, so the footer is closed here.
            override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
                isUserHasAction = true
                isLoadMore = true
                if (NetworkUtils.isConnected()) {
                    viewModel.loadThemeList(viewModel.categoryId, -1)
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.listRefresh.finishLoadMore()
                }
            }

            // Marks the next emission as a replacement, which also reloads the ad items.
            override fun onRefresh(refreshLayout: RefreshLayoutApi) {
                isUserHasAction = true
                // 下拉刷新
                isRefresh = true
                if (NetworkUtils.isConnected()) {
                    viewModel.loadThemeList(viewModel.categoryId, 1)
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.listRefresh.finishRefresh()
                }
            }
        })
    }

    private fun initRecyclerView() {
        layoutManager = CustomGridLayoutManager(activity, 2)
        layoutManager.let { layoutManager ->
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 7 takes the whole row
                    return if (themeListAdapter.getItemViewType(position) == 7) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }

        // Disabling the item animator means ad insertions and guide rebinds happen without
        // animation.
        binding.rvThemeList.setHasFixedSize(true)
        binding.rvThemeList.itemAnimator = null
        binding.rvThemeList.setItemViewCacheSize(6)
        binding.rvThemeList.layoutManager = layoutManager
        val space = this.resources.getDimensionPixelOffset(R.dimen.base_dp_12)
        val spaceHalf = this.resources.getDimensionPixelOffset(R.dimen.base_dp_8)
        binding.rvThemeList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Half-width items get the large space on their outer edge and half of spaceHalf
                // on the inner edge. If base_dp_12 resolves to 12dp and base_dp_8 to 8dp, the left
                // column gets 12 and 4, the right column 4 and 12, leaving an 8dp gutter.
                // Full-width items get the large space on both sides.
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                val spanIndex = layoutParams.spanIndex
                if (layoutParams.spanSize == 1) {
                    if (spanIndex == 0) {
                        outRect.left = space
                        outRect.right = spaceHalf / 2
                    } else {
                        outRect.left = spaceHalf / 2
                        outRect.right = space
                    }
                } else {
                    outRect.right = space
                    outRect.left = space
                }
                outRect.bottom = spaceHalf
            }
        })
        themeListAdapter = ThemeListAdapter(requireActivity())
        themeListAdapter.setPageData(fromWallpaper, isWallpaperStatic)
        // jumpToDetail receives themeIndex as an adapter position, and it may still count ad items
        // at this point.
        themeListAdapter.setOnClickListener { data, themeIndex ->

            logFana(
                StringDecoder.decode(""), categoryName, StringDecoder.decode(""),
            )

            jumpToDetail(themeIndex, data)

            SensorsTrackUtils.instance.trackCustomEvent(
                StringDecoder.decode(""), StringDecoder.decode(""), categoryName, data.id.toString()
            )
        }
        // Dragging counts as user interaction. When scrolling stops, the next page is prefetched
        // once the last visible position passes mDataList.size - 4. For example, with 20 items, a
        // last visible position of 17 triggers it. isLoadingNext prevents duplicate requests, and
        // exceptions from this block are caught and dropped.
        binding.rvThemeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isUserHasAction = true
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            if (!viewModel.isLoadingNext) {
                                val visibleItemPosition = layoutManager.findLastVisibleItemPosition()
                                if (visibleItemPosition > mDataList.size - 4) {
                                    viewModel.getNextPageThemeList()
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        })
        binding.rvThemeList.adapter = themeListAdapter
    }


    /**
     * Runs only for position 0, once the channel is ready, and at most once per instance. After 15
     * seconds it opens the first item with isAutoJump set. It does so only if no instance has seen
     * interaction, data exists and the fragment is resumed. The coroutine belongs to the
     * fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    private fun autoJump() {
        if (position == 0) {
            if (DeviceInfoHelper.isChannelReady()) {
                if (isAutoJump) {
                    isAutoJump = false
                    lifecycleScope.launch(AppDispatchers.main) {
                        delay(15000)
                        withContext(Dispatchers.Main) {
                            // 用户之前有点击操作时，不触发自动跳转
                            if (!isUserHasAction && mDataList.isNotEmpty()) {
                                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                                    jumpToDetail(0, mDataList[0], true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * IntConfig.limit rises once per load-more append. When it reaches 3 it is reset before the
     * request, so three more appends are needed for the next one; the load callback resets it too.
     * adWorkerRef is filled after the handler is constructed, which lets the listener reach the
     * handler it belongs to.
     */
    private fun showRequestSplashAd() {
        if (IntConfig.limit >= 3) {
            IntConfig.limit = 0
            val adPosition = StringDecoder.decode("")
            val activity = requireActivity()
            val callback = AdResultCallback {
                IntConfig.limit = 0
            }
            if (!AdGate.adsDisabled && !AdGate.isBlocked() && !activity.isFinishing && !activity.isDestroyed
                && !TextUtils.isEmpty(adPosition)
            ) {
                val adParams = AdWorkerParams()
                adParams.adContainer = null
                val adWorkerRef = Ref.ObjectRef<XYAdHandler?>()
                val handler = XYAdHandler(
                    activity, XYAdRequest(adPosition), adParams,
                    SplashAdListener(activity, adWorkerRef, callback)
                )
                adWorkerRef.element = handler
                handler.load()
            }
        }
    }

    /**
     * The loading tip stays up until the first emission hides it. Observers registered with
     * viewLifecycleOwner end with the view, while the two registered with this live until the
     * fragment itself is destroyed.
     */
    private fun initObserve() {
        binding.loadingView.showTip(StringDecoder.decode(""))
        EventBusHelper.observeInt(KEY_IS_SHOW_GUIDE, viewLifecycleOwner) {
            hideFingerGuide()
        }
        if (position == 0) {
            EventBusHelper.observeString(StringDecoder.decode(""), viewLifecycleOwner) {
                autoJump()
            }
        }

        viewModel.themeData.observe(viewLifecycleOwner) {
            binding.listRefresh.setEnableLoadMore(true)
            // An empty emission only hides the loading view and closes whichever indicator is
            // active. The existing list and ads stay untouched.
            if (it.isEmpty()) {
                binding.loadingView.hide()
                if (isRefresh) {
                    isRefresh = false
                    binding.listRefresh.finishRefresh()
                } else if (isLoadMore) {
                    isLoadMore = false
                    binding.listRefresh.finishLoadMore()
                }
                return@observe
            }

            if (handleNewProcess) {
                handleNewProcess = false
                // The stored flag defaults to true, so on a fresh install the message is posted
                // whenever newThemeList already holds items.
                if (MmkvStore2.getBoolean(StringDecoder.decode(""), true) &&
                    ThemeListViewModel.newThemeList.isNotEmpty()
                ) {
                    viewModel.messageEvent.value = Triple(
                        0, ThemeListViewModel.currentCategoryId.toString(), StringDecoder.decode("")
                    )
                }
            }

            binding.loadingView.hide()

            // On refresh, the first ad item goes in at adapter position 3. Its callback then loads
            // the second ad at 4, whether the first one failed or was inserted. If mDataList is
            // empty when the first ad loads, nothing is inserted and the second ad is never
            // requested.
            if (isRefresh) {
                isRefresh = false
                mDataList.clear()
                mDataList.addAll(it)
                themeListAdapter.setData(it)
                binding.listRefresh.finishRefresh()
                ad = loadAd(StringDecoder.decode(""), 3) {
                    bigAd = loadAd(StringDecoder.decode(""), 4)
                }
            } else if (isLoadMore) {
                // Appended data counts toward the full-screen ad threshold checked in
                // showRequestSplashAd.
                mDataList.addAll(it)
                themeListAdapter.addData(it)
                binding.listRefresh.finishLoadMore()
                isLoadMore = false
                IntConfig.limit++
                showRequestSplashAd()
            }
        }
        // The initial request uses the fragment's own categoryId, with the same -1 argument that
        // load-more passes.
        viewModel.loadThemeList(categoryId, -1)

        EventBusHelper.observeString(StringDecoder.decode(""), this) {
            viewModel.initLikeThemeListData()
        }

        // Resets IntConfig.counter and requests a full-screen ad right away, under the same gating
        // as showRequestSplashAd, but its callback does nothing.
        EventBusHelper.observeString(StringDecoder.decode(""), this) {
            IntConfig.counter = 0
            val adPosition = StringDecoder.decode("")
            val activity = requireActivity()
            val callback = AdResultCallback {
            }
            if (!AdGate.adsDisabled && !AdGate.isBlocked() && !activity.isFinishing && !activity.isDestroyed
                && !TextUtils.isEmpty(adPosition)
            ) {
                val adParams = AdWorkerParams()
                adParams.adContainer = null
                val adWorkerRef = Ref.ObjectRef<XYAdHandler?>()
                val handler = XYAdHandler(
                    activity, XYAdRequest(adPosition), adParams,
                    SplashAdListener(activity, adWorkerRef, callback)
                )
                adWorkerRef.element = handler
                handler.load()
            }
        }

    }

    /**
     * createAdWorker may return null, in which case nothing loads and null is returned. mAdWorker
     * is captured by the listener and assigned before load(), so onAdLoaded can attach the worker
     * to the inserted item. The item is a clone of the first theme carrying an Advertisement whose
     * pageType is index. It is inserted at index and later removed by the same index on close.
     * callBack runs after a failure or after a successful insertion.
     */
    private fun loadAd(adPosition: String, index: Int, callBack: (() -> Unit)? = null): XYAdHandler? {
        var mAdWorker: XYAdHandler? = null
        val handler = createAdWorker(
            requireContext(), XYAdRequest(adPosition), null, object : AdListener() {
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    callBack?.invoke()

                }

                override fun onAdClosed() {
                    themeListAdapter.removeAdDataByPosition(index)
                }

                override fun onAdLoaded() {
                    // 将广告加入到列表数据中
                    if (mDataList.isNotEmpty()) {
                        themeListAdapter.addAdDataByPosition(
                            mDataList[0].clone().apply {
                                advertisement = Advertisement().apply {
                                    pageType = index
                                }
                                adWorker = mAdWorker
                            }, index
                        )
                        callBack?.invoke()
                    }
                }
            }
        )
        mAdWorker = handler
        // The handler loads only when AdLoadChecker allows it. Otherwise it is still returned, so
        // onDestroyView can destroy it.
        if (handler != null && AdLoadChecker.canLoad("", handler)) {
            handler.load()
        }
        return mAdWorker
    }


    /**
     * The tip appears only for users who are past the new-user guide, when the app is not the
     * default dialer, on non-Oppo ROMs, and when VideoRingtoneHelper reports no support. The time
     * of showing is stored in SettingsStore.keyThemeName.
     */
    private fun showDefaultCallTipDialog() {
        if (isNewUserGuide) return
        val isDefaultDialer = SystemUtil.isDefaultDialer(requireActivity())
        if (!isDefaultDialer && !RomUtils.isOppo()) {
            if (VideoRingtoneHelper.isSupport(requireContext())) {
                return
            }
            SettingsStore.instance.keyThemeName = System.currentTimeMillis()

            val dialog = DefaultCallTipDialog(1, requireActivity())
            val bindingDialog = dialog.showAndGetBinding()
            bindingDialog.btnConfirm.setOnClickListener {
                dialog.dismiss()
                // The dialer status is checked again on confirm. If the app became the default in
                // the meantime, the app settings open instead of the role request.
                if (SystemUtil.isDefaultDialer(requireActivity())) {
                    openAppSettings(requireActivity())
                } else {
                    SystemUtil.requestDefaultDialer(requireActivity())
                }
            }

            bindingDialog.btnCancel.setOnClickListener {
                dialog.dismiss()
                SensorsTrackUtils.instance.trackTripleEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
    }

    /**
     * Both ad handlers are destroyed with the view. Their adapter items still hold the worker
     * references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ad?.destroy()
        bigAd?.destroy()
    }

    /**
     * Each onResume may run the dialer logic, but the tip itself is attempted only once because
     * hasRequestSetCall is cleared first.
     */
    override fun onResume() {
        super.onResume()
        // 处理默认电话
        if (hasRequestSetCall) {
            hasRequestSetCall = false
            showDefaultCallTipDialog()
        }
        // 判断是否默认电话
        if (hasRequestSetCallTwo && SystemUtil.isDefaultDialer(requireActivity())) {
            hasRequestSetCallTwo = false
            SensorsTrackUtils.instance.trackTripleEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    companion object {

        /**
         * Written from UI callbacks and read by the delayed auto-jump coroutine, hence volatile.
         * This class only ever sets it to true.
         */
        @Volatile
        var isUserHasAction = false
        @JvmField
        val KEY_IS_SHOW_GUIDE = StringDecoder.decode("")
        /**
         * Packs every parameter into the arguments that the lazy properties read back. The
         * defaults give page 1, no wallpaper or tab source, and position -1, which disables
         * auto-jump.
         */
        fun createFragment(
            from: String,
            pageContent: Int,
            categoryId: Int,
            categoryName: String,
            pageCategoryId: Int = 1,
            isWallpaperStatic: Boolean = false,
            dataSourceFromWallpaper: Boolean = false,
            dataSourceFromTab: Boolean = false,
            position: Int = -1
        ): ThemeListFragment {
            val fragment = ThemeListFragment()
            fragment.withArguments(
                StringDecoder.decode("") to from,
                StringDecoder.decode("") to pageContent,
                StringDecoder.decode("") to categoryId,
                StringDecoder.decode("") to categoryName,
                StringDecoder.decode("") to pageCategoryId,
                StringDecoder.decode("") to isWallpaperStatic,
                StringDecoder.decode("") to dataSourceFromWallpaper,
                StringDecoder.decode("") to dataSourceFromTab,
                StringDecoder.decode("") to position
            )
            return fragment
        }
    }
}
