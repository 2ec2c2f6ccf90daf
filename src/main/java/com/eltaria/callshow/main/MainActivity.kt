/*
 * Hosts the main tabbed screen: it asks MainViewModel for the tab list, sorts it, picks the
 * starting tab, builds one page fragment per tab and hands them to a ViewPager2 and the tab bar. A
 * failed load shows a refresh view that reloads the tabs. The activity also subscribes to several
 * LiveEventBus channels tied to its lifecycle. Back presses either load an ad through the
 * MainBackPressed state holder or require a second press within two seconds. Selecting most tabs
 * creates and loads an ad handler kept in MainAdViewModel.
 */
package com.eltaria.callshow.main

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import callshow.common.error.ErrorFragment
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.web.FakeFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.ui.view.LoadFailView
import com.eltaria.callshow.bean.MainTabBean
import com.eltaria.callshow.databinding.ActivityMainBinding
import com.eltaria.callshow.main.ad.MainAdViewModel
import com.google.android.material.tabs.TabLayout
import com.norvarix.wxshow.fragment.CallShowTabFragment
import com.norvarix.wxshow.fragment.WallpaperShowFragment
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.xiang.yun.major.adcore.web.XYSdkWebFragment
import java.util.Calendar
import kotlin.LazyThreadSafetyMode
import unnamed.AdShowOnLoadListener
import unnamed.AppConfigKeys
import unnamed.BackPressAdListener
import unnamed.CommonUtils
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.EventCallbackA
import unnamed.EventCallbackB
import unnamed.FaceGuideDialogHelper
import unnamed.FeedbackClickListener
import unnamed.FlagHolder3
import unnamed.LiveEventBus
import unnamed.MainAdObserver
import unnamed.MainAdObserver2
import unnamed.MainActivityObserver
import unnamed.MainBackPressedResetRunnable
import unnamed.MainTabIndexComparator
import unnamed.MainTabTitleObserver
import unnamed.MmkvStore2
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.ViewUtils2
import unnamed.AdLoader.createAdHandler
import unnamed.AdLoadChecker.isReady as isHandlerReady
import unnamed.trackEventTwoProps

@Route(path = "/app/MainActivity")
class MainActivity : AbstractActivity<ActivityMainBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * Filled in by the ARouter syringe from the launching intent; its tabPath picks the starting
     * tab and is copied into every page's arguments.
     */
    @JvmField
    @Autowired(name = "shortcut_parcel")
    var shortcutParcel: ShortcutParcel? = null

    /**
     * Created in initView; the fragments observer calls it through a null-safe call each time a
     * fragment list is published.
     */
    private var fragmentLoader: FaceGuideDialogHelper? = null

    private val mainViewModel by viewModels<MainViewModel>()

    val mainAdViewModel by viewModels<MainAdViewModel>()

    /**
     * Shared back-press state (canShow, hasLoaded, adEnabled, paused, handler, adHandler); it is
     * registered as a lifecycle observer in initView.
     */
    private val backPressed = MainBackPressed()

    /**
     * -1 means no tab chosen yet; the value is picked on the first tabs emission and kept for
     * later emissions, such as a reload after a failure.
     */
    private var selectedTabIndex = -1

    override fun getBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun initData() {
        setupInitialStrategy()
        observeViewModel()
        initLiveData()
        initListener()
    }

    override fun initView() {
        // The status bar is light unless the channel is not ready and the current config value
        // equals one of the two config keys.
        val isContainChannelPackage =
            !DeviceInfoHelper.isChannelReady() && (AppConfigKeys.configKey1 == AppConfigKeys.getCurrentValue() || AppConfigKeys.configKey2 == AppConfigKeys.getCurrentValue())
        CommonUtils.setLightStatusBar(this, !isContainChannelPackage)

        SensorsTrackUtils.trackActivityView(StringDecoder.decode(""), this)

        val debugMode = DebugConfig.debugMode
        fragmentLoader = FaceGuideDialogHelper()
        lifecycle.addObserver(backPressed)
        binding.mainLayoutVp.isUserInputEnabled = false // 禁止滑动切换
        // First access creates the lazy adapter here.
        binding.mainLayoutVp.adapter = pagerAdapter

        // Retrying only re-requests tabs; the result comes back through the tabs observer below.
        binding.mainLayoutFail.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                mainViewModel.loadTab()
            }
        })
    }

    /**
     * 上报页面事件并加载Tab数据
     */
    private fun setupInitialStrategy() {
        SensorsTrackUtils.trackEvent(StringDecoder.decode(""))
        mainViewModel.loadTab()
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModel() {
        // Sorting happens in place on the list held by the LiveData. For a shortcut, every tab
        // whose url contains the parsed path overwrites the index, so the last match wins: path
        // "/a" matching tabs 1 and 3 selects 3. A parse failure is swallowed and falls back to the
        // default index.
        mainViewModel.tabs.observe(this@MainActivity) { tabs ->
            tabs.sortWith(MainTabIndexComparator())
            if (selectedTabIndex == -1) {
                shortcutParcel?.let {
                    if (!TextUtils.isEmpty(it.tabPath)) {
                        try {
                            val uri = Uri.parse(it.tabPath)
                            val path = uri.path
                            if (path != null) {
                                tabs.forEachIndexed { i, tab ->
                                    tab.url?.let {
                                        if (it.contains(path)) {
                                            selectedTabIndex = i
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                if (selectedTabIndex == -1)
                    selectedTabIndex = DEFAULT_TAB_INDEX
            }

            // Every branch ends non-null because null results become ErrorFragment below, so the
            // fragment list has exactly one entry per tab and page indexes stay aligned with tab
            // indexes. Type 1 yields a web page only for id 31; unknown types give an error page.
            val fragments = tabs.mapNotNull { tab ->
                val fragment = when (tab.type) {
                    1 -> {
                        when (tab.id) {
                            31 -> {
                                XYSdkWebFragment().apply {
                                    this.pageUrl = tab.url
                                }
                            }
                            else -> null
                        }
                    }
                    2 -> {
                        // Urls are compared by equality, and the first matching branch wins; a
                        // null url skips all of them and falls through to the null-safe prefix
                        // checks, ending at ErrorFragment.
                        when (tab.url) {
                            StringDecoder.decode("") -> {
                                // The navigation result is cast as nullable; a missing route gives
                                // null, which becomes an ErrorFragment.
                                ARouter.getInstance().build(StringDecoder.decode(""))
                                    .navigation() as Fragment?
                            }
                            StringDecoder.decode("") -> {
                                // The two call-show entries differ only in the isFromWallpaper
                                // flag.
                                CallShowTabFragment().apply {
                                    val arguments = Bundle()
                                    arguments.putBoolean("isFromWallpaper", false)
                                    setArguments(arguments)
                                }
                            }
                            StringDecoder.decode("") -> {
                                ARouter.getInstance()
                                    .build(StringDecoder.decode(""))
                                    .navigation() as Fragment?
                            }
                            StringDecoder.decode("") -> {
                                ARouter.getInstance().build(StringDecoder.decode(""))
                                    .navigation() as Fragment?
                            }
                            StringDecoder.decode("") -> {
                                CallShowTabFragment().apply {
                                    val arguments = Bundle()
                                    arguments.putBoolean("isFromWallpaper", true)
                                    setArguments(arguments)
                                }
                            }
                            StringDecoder.decode("") -> {
                                // The two wallpaper entries differ only in the fifth and sixth
                                // arguments (3 with false here, 2 with true below).
                                WallpaperShowFragment.newInstance(
                                    StringDecoder.decode(""),
                                    2,
                                    56,
                                    StringDecoder.decode(""),
                                    3,
                                    false,
                                )
                            }
                            StringDecoder.decode("") -> {
                                WallpaperShowFragment.newInstance(
                                    StringDecoder.decode(""),
                                    2,
                                    56,
                                    StringDecoder.decode(""),
                                    2,
                                    true,
                                )
                            }
                            else -> {
                                when {
                                    tab.url?.startsWith(StringDecoder.decode("")) == true -> {
                                        // A url with this prefix is treated as a route; if parsing
                                        // or navigation throws, the page becomes an ErrorFragment.
                                        try {
                                            ARouter.getInstance().build(Uri.parse(tab.url))
                                                .navigation() as Fragment?
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }
                                    // Both of these prefixes lead to the same placeholder page
                                    // carrying the url.
                                    tab.url?.startsWith(StringDecoder.decode("")) == true -> {
                                        FakeFragment().apply {
                                            this.pageUrl = tab.url
                                        }
                                    }
                                    tab.url?.startsWith(StringDecoder.decode("")) == true -> {
                                        FakeFragment().apply {
                                            this.pageUrl = tab.url
                                        }
                                    }
                                    else -> ErrorFragment()
                                }

                            }
                        }
                    }
                    else -> null
                }
                if (fragment != null) {
                    // Arguments are created when absent, so each real page receives the shortcut
                    // tabPath, or an empty string when there is no shortcut.
                    val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
                    arguments.putString(StringDecoder.decode(""), shortcutParcel?.tabPath ?: "")
                    fragment
                } else {
                    ErrorFragment()
                }
            }
            // Publishing the list triggers the fragments observer, which rebuilds the pager and
            // tabs.
            mainViewModel.fragments.value = fragments.toMutableList()

            ViewUtils2.hideView(binding.mainLayoutFail)
            ViewUtils2.showView(binding.mainLayoutTabView)
        }

        // Any entity emission is treated as a load failure: the refresh view replaces the tab bar.
        mainViewModel.entity.observe(this) {
            binding.mainLayoutFail.show()
            ViewUtils2.hideView(binding.mainLayoutTabView)
        }

        mainViewModel.fragments.observe(this@MainActivity) { fragments ->
            FlagHolder3.enabled = true
            fragmentLoader?.showGuideIfNeeded()
            // The adapter's list is replaced wholesale and fully refreshed, so a reload never
            // mixes old and new pages.
            pagerAdapter.fragments.clear()
            pagerAdapter.fragments.addAll(fragments)
            pagerAdapter.notifyDataSetChanged()
            // Keeping every page offscreen avoids recreating pages on tab switches; ViewPager2
            // rejects 0, so an empty list uses 1.
            binding.mainLayoutVp.offscreenPageLimit = if (fragments.isNotEmpty()) fragments.size else 1
            mainViewModel.tabs.value?.let {
                val data = it.getOrNull(selectedTabIndex)
                binding.mainLayoutTabView.setupTabs(binding.mainLayoutVp, it, selectedTabIndex)
                binding.mainLayoutTabView.setOnTabSelectListener(this)
            }

            // Applies the index chosen in the tabs observer, the shortcut match or
            // DEFAULT_TAB_INDEX.
            binding.mainLayoutVp.currentItem = selectedTabIndex
        }
    }

    /**
     * 监听LiveEventBus中的数据
     **/
    private fun initLiveData() {
        // Each subscription uses this activity as lifecycle owner, and each callback object
        // receives the activity.
        LiveEventBus.observeInt(
            StringDecoder.decode(""),
            this,
            EventCallbackA(this),
        )

        LiveEventBus.observeString(StringDecoder.decode(""), this, MainActivityObserver(this))

        LiveEventBus.observeString(
            StringDecoder.decode(""),
            this,
            MainTabTitleObserver(this),
        )

        LiveEventBus.observeString(
            StringDecoder.decode(""),
            this,
            EventCallbackB(this),
        )

        LiveEventBus.observeString(
            StringDecoder.decode(""),
            this,
            MainAdObserver2(this),
        )

        LiveEventBus.observeString(
            StringDecoder.decode(""),
            this,
            MainAdObserver(this),
        )
    }

    /**
     * 按钮监听
     */
    private fun initListener() {
        // 首次打开时初始化时间
        if (MmkvStore2.getLong(MainBackPressed.keyName, 0L) == 0L) {
            // The first-open timestamp is written only while the stored value is 0, so later
            // launches keep the original time that onBackPressed compares with today's start.
            val currentTimeMillis = System.currentTimeMillis()
            MmkvStore2.mmkv.encode(MainBackPressed.keyName, currentTimeMillis)
        }

        binding.ivFeedback.setOnClickListener(FeedbackClickListener.instance)

        // The feedback button is shown only when the channel is ready.
        if (DeviceInfoHelper.isChannelReady()) {
            CommonUtils.setVisible(binding.ivFeedback)
        }
    }

    /**
     * NONE skips locking; the adapter is only reached from activity callbacks and observers on the
     * main thread.
     */
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MainPagerAdapter(this)
    }

    override fun onBackPressed() {
        trackEventTwoProps(binding.mainLayoutTabView.mCurrentTabName, StringDecoder.decode(""))
        // Without a ready channel, back behaves normally with no ad or double-press check.
        if (DeviceInfoHelper.isChannelReady()) {
            // 检查是否应该展示广告
            val shouldShow: Boolean
            if (DeviceInfoHelper.isChannelReady()) {
                val count = MmkvStore2.getParcelable(MainBackPressed.keyTag, AdShowCount::class.java)
                    ?: AdShowCount(0, 0L)
                val firstOpenTime = MmkvStore2.getLong(MainBackPressed.keyName, 0L)
                val calendar = Calendar.getInstance()
                // 首次打开时间在今天之内时，已展示过则不再展示
                shouldShow = if (firstOpenTime > CommonUtils.getTodayStartTime(calendar)) {
                    if (count.todayCount >= 1) {
                        false
                    } else {
                        backPressed.hasLoaded = true
                        true
                    }
                } else {
                    true
                }
            } else {
                shouldShow = false
            }
            var exit = false
            // On the ad path exit stays false, so this press never closes the activity;
            // BackPressAdListener receives the ad outcome.
            if (shouldShow && backPressed.adEnabled) {
                if (backPressed.canShow) {
                    // 防止重复触发
                    backPressed.canShow = false
                    // hasLoaded selects which of the two ad request ids is used.
                    val request = XYAdRequest(
                        if (backPressed.hasLoaded)
                            StringDecoder.decode("")
                        else
                            StringDecoder.decode("")
                    )
                    val adHandler = XYAdHandler(this, request, null, BackPressAdListener(backPressed, this))
                    // 加载广告
                    backPressed.adHandler = adHandler
                    adHandler.load()
                    // Re-enables canShow after 5000 ms, so presses during that window do nothing.
                    backPressed.handler.value.postDelayed(MainBackPressedResetRunnable(backPressed), 5000L)
                }
            } else {
                exit = checkExit()
            }
            if (exit) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Double-press exit: the first press (paused false) shows a toast, sets paused and returns
     * false; a second press within 2000 ms sees paused true and returns true so the activity
     * finishes. Every call posts its own reset to false.
     */
    private fun checkExit(): Boolean {
        val paused = backPressed.paused
        if (!paused) ToastUtils.showShort(StringDecoder.decode("") + AppUtils.getAppName())
        backPressed.paused = !backPressed.paused
        backPressed.handler.value.postDelayed(
            {
                backPressed.paused = false
            },
            2000,
        )
        return paused
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // The tab tag must be a MainTabBean; any other tag throws ClassCastException.
            val realTab = tab.tag as MainTabBean
            // Tabs whose url contains the marker skip the ad; all other selections build a fresh
            // handler.
            if (realTab.url?.contains(StringDecoder.decode("")) != true) {
                // 切换Tab时加载广告
                val handler = createAdHandler(
                    this@MainActivity,
                    XYAdRequest(StringDecoder.decode("")),
                    null,
                    AdShowOnLoadListener(mainAdViewModel, this@MainActivity),
                )
                // The handler is stored even when null, replacing any earlier one; it loads only
                // when the readiness check accepts it.
                mainAdViewModel.backHandler = handler
                if (handler != null && isHandlerReady("", handler)) {
                    handler.load()
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Lets collaborators holding the activity reach the same MainAdViewModel instance.
     */
    fun getAdViewModel(): MainAdViewModel {
        return mainAdViewModel
    }


    companion object {
        /**
         * Starting tab when no shortcut path matches any tab.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
