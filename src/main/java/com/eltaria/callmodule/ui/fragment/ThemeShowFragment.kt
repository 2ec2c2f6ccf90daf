/*
 * Shows a vertically paged, snap-scrolling list of theme videos, plays one shared VideoPlayerView
 * in the item that settles on screen, and lets the user apply that theme as call show, live
 * wallpaper or saved video. initView fixes the order: handleArgs copies the arguments into
 * ThemeShowViewModel, initPageContent builds the list from a cached or freshly fetched theme list,
 * and initObserver then reacts to the view model's LiveData. Applying runs prepareToSet,
 * showSetShowAd (overlay plus ad), permission checks, a view model download, and finally an
 * observer that shows the success UI. System screens report back through onActivityResult. A
 * one-second Timer and per-item timing feed analytics that onDestroy sends.
 */
package com.eltaria.callmodule.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.repository.CallShowRepository
import com.eltaria.callmodule.databinding.FragmentThemeShowBinding
import com.eltaria.callmodule.simple.base.SimpleFragment
import com.eltaria.callmodule.simple.permission.PermissionAsKDialog
import com.eltaria.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.eltaria.callmodule.ui.adapter.ThemeDetailsAdapter
import com.eltaria.callmodule.ui.dialog.GoAutoPermissionDialog
import com.eltaria.callmodule.ui.dialog.IsSetThemeDialog
import com.eltaria.callmodule.ui.dialog.LoadingDialog
import com.eltaria.callmodule.ui.dialog.RuyiSettingSuccessDialog
import com.eltaria.callmodule.ui.dialog.SetWallpaperDialog
import com.eltaria.callmodule.ui.dialog.SettingSuccessDialog
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.eltaria.callmodule.ui.permission.HuaweiPermissionImpl
import com.eltaria.callmodule.ui.permission.ISettingPermission
import com.eltaria.callmodule.ui.permission.OVPermissionImpl
import com.eltaria.callmodule.ui.permission.XiaomiPermissionImpl
import com.eltaria.callmodule.ui.view.ImageTextView
import com.eltaria.callmodule.ui.view.LoadFailView
import com.eltaria.callmodule.ui.view.VideoItemView
import com.eltaria.callmodule.util.SystemUtil
import com.eltaria.callmodule.vm.ThemeListViewModel
import com.eltaria.callmodule.vm.ThemeShowAdViewModel
import com.eltaria.callmodule.vm.ThemeShowViewModel
import com.eltaria.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import com.eltaria.wallpapersdk.service.VideoWallpaperService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.test.rommatch.dialog.PermissionRetainDialog
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineStart
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountState
import unnamed.AdLoadChecker as AdHandlerChecker
import unnamed.AdLoader
import unnamed.AnalyticsTrackerKt
import unnamed.ApiRequest
import unnamed.AppConfigKeys
import unnamed.BrandChecker
import unnamed.CoroutineBuilders
import unnamed.CoroutineJob
import unnamed.DeviceInfoHelper
import unnamed.AppDispatchers as DispatcherProvider
import unnamed.EmptyResponseCallback
import unnamed.EncodedPrefs
import unnamed.HttpRequests
import unnamed.RomVersionChecker
import unnamed.IntegerConfigCallback
import unnamed.LiveEventBus
import unnamed.LogFilter
import unnamed.MainDispatcherHolder
import unnamed.MmkvStore2
import unnamed.PermissionHelper2
import unnamed.PermissionListChecker
import unnamed.PermissionStateChecker
import unnamed.PhotoPicker
import unnamed.RomPermissionHelper
import unnamed.RomPermissionManager
import unnamed.ScrollCounter
import unnamed.SensorsTrackUtils
import unnamed.startPackageIntent
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.ThemeShowAdListener
import unnamed.ThemeStorage
import unnamed.WallpaperApplier
import unnamed.WallpaperPrefs
import unnamed.ContentQueryHelper

/**
 * @description: 主题详情页面
 */
class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    /**
     * Request codes for startActivityForResult. onActivityResult matches
     * REQUEST_CODE_SET_WALLPAPER, REQUEST_CODE_VIDEO_RING_PERMISSION and
     * REQUEST_CODE_NEW_USER_AUTO_PERMISSION next to the literal codes 100 and 2048, so a new code
     * must not collide with any of these.
     */
    companion object {
        const val REQUEST_CODE_NEW_USER_AUTO_PERMISSION = 1555
        const val REQUEST_CODE_RING_PERMISSION = 1001
        const val REQUEST_CODE_SET_WALLPAPER = 1000
        const val REQUEST_CODE_VIDEO_RING_PERMISSION = 1003

        /**
         * Persistent keys for two view counters that countAndShowFloatAd always increments
         * together, at most once per 500 ms.
         */
        val KEY_VIEW_ITEM_COUNT: String = StringDecoder.decode("")
        val KEY_VIEW_ITEM_COUNT_4_PLAQUE: String = StringDecoder.decode("")

        /**
         * Packs the arguments into a Bundle that handleArgs and initPageContent read back by the
         * same keys. If a key changes on only one side, the reader silently falls back to its
         * Bundle default and raises no error.
         */
        @JvmStatic
        fun newInstance(themeClass: String, position: Int, newPrecessType: String, pageNumber: Int = 1
                        , pageType: Int = 1, dataSource: String = StringDecoder.decode(""),
                        dataSourceThemeId: String = "", dataSourceCategoryName: String = "",
                        fromWallpaper: Boolean = false,
                        isStaticWallpaper: Boolean = false, fromTab: Boolean = false,
                        dataSourceCategory: String = ""): ThemeShowFragment {

            val fragment = ThemeShowFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), themeClass)
            bundle.putInt(StringDecoder.decode(""), position)
            bundle.putString(StringDecoder.decode(""), newPrecessType)
            bundle.putInt(StringDecoder.decode(""), pageNumber)
            bundle.putInt(StringDecoder.decode(""), pageType)
            bundle.putString(StringDecoder.decode(""), dataSource)
            bundle.putString(StringDecoder.decode(""), dataSourceThemeId)
            bundle.putString(StringDecoder.decode(""), dataSourceCategoryName)
            bundle.putBoolean(StringDecoder.decode(""), fromTab)
            bundle.putString(StringDecoder.decode(""), dataSourceCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * First visible position captured by startVideoTrack on each call; it stays -1 until the first
     * call.
     */
    private var preVideoPosition: Int = -1

    private var isAuto = false

    /**
     * Item and adapter position last passed to onPageShow; doFragmentVisible reattaches the player
     * to this pair when the fragment is shown again.
     */
    private var currentVideoItemView: VideoItemView? = null
    private var currentPosition = 0

    /**
     * Last system ringtone value read in onResume. While it is empty, the first read only records
     * a baseline and is not treated as a change.
     */
    private var currentSetVideoRingtone = ""
    /**
     * Last settled first-visible position seen by the scroll listener. Starting at -1 guarantees
     * the first idle state is processed, and equal values are skipped, so each settle is handled
     * once.
     */
    private var currentState = -1
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    val adViewModel: ThemeShowAdViewModel by viewModels()
    /**
     * The single player that onPageShow and doFragmentVisible move between item views. It is
     * created in initPageContent, which is why onResume, onPause and onDestroy check isInitialized
     * before touching it.
     */
    lateinit var videoPlayerView: VideoPlayerView

    // 加载弹框
    private lateinit var loadingDialog: LoadingDialog

    private var hasRequestDefaultCall = false

    /**
     * Ticks once per second from onCreate until onDestroy cancels it. The task runs on the timer's
     * own thread and counts only ticks made while the lifecycle is at least RESUMED, so 90 s
     * resumed plus 30 s paused gives a stayTime of 90.
     */
    private val timer = Timer()
    private var stayTime = 0L   // 页面停留时长
    private val timeTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                stayTime++
            }
        }
    }

    /**
     * Incremented on every onPageShow with a non-null item, including repeated shows of the same
     * item, and reported in onDestroy.
     */
    private var watchVideoNum = 0   // 观看视频次数

    private var isClickSetWallpaper = false

    /**
     * Registered in onCreate and launched by jumpToSettingSuccessAct; an OK result from that
     * screen loads a reward ad.
     */
    private var mSettingSuccessActLauncher: ActivityResultLauncher<Intent>? = null

    private var mPlaqueAdWorker: XYAdHandler? = null

    /**
     * Debounce flag for countAndShowFloatAd; it stays true for 500 ms after each count.
     */
    private var isLoadFloatAd = false

    /**
     * Fragment-scoped and created on first access; handleArgs fills it before any other code reads
     * it.
     */
    val viewModel: ThemeShowViewModel by lazy {
        getFragmentScopeViewModel(ThemeShowViewModel::class.java)
    }

    private var firstEnter = true

    /**
     * Guarded with isInitialized in showSetShowAd and onDestroy, because it may never have been
     * assigned.
     */
    private lateinit var mSetShowAdWorker: XYAdHandler

    /**
     * Set by showGuide to the type of the guide currently on screen.
     */
    private var guideType = 0 //1:滑动引导 2：预览引导

    /**
     * Set once the swipe guide is dismissed, so the next onPageShow offers the preview guide
     * unless that guide is already marked seen.
     */
    private var needShowPreViewGuide: Boolean = false

    /**
     * Lets doFragmentVisible skip its first call, since onPageShow has already attached the player
     * to the initial item at that point.
     */
    private var firstFragmentShow = true

    // 滑动引导结束后关闭引导
    private val seeGuideJob: CoroutineJob = CoroutineBuilders.runAsync(this, start = CoroutineStart.LAZY) {
        // LAZY start means this body runs only when showGuide's animation or touch listeners call
        // start(). A completed job stays inactive and start() on it returns false, so the body
        // runs at most once per fragment. It marks the swipe guide as seen, which stops
        // gotoShowSeeVideoGuide from showing type 1 again, and it arms the preview guide.
        binding.lottieViewGuide.cancelAnimation()
        PhotoPicker.gone(binding.lottieViewGuide)
        SettingsStore.putBool(SettingsStore.keyWallpaperId, true)
        needShowPreViewGuide = true
    }

    // 预览引导结束后关闭引导
    private val seePreviewJob: CoroutineJob = CoroutineBuilders.runAsync(this, start = CoroutineStart.LAZY) {
        // Same one-shot pattern for the preview guide. showGuide checks the flag stored here
        // before anything else, so once it is set no guide of either type appears again.
        binding.lottieViewGuide.cancelAnimation()
        PhotoPicker.gone(binding.lottieViewGuide)
        SettingsStore.putBool(SettingsStore.keyCategoryId, true)
    }

    //统计用的变量
    private var preVideoTime: Long = 0
    /**
     * Themes already reported by startVideoTrack, so each theme's watch time is sent once per
     * fragment however often the user returns to it.
     */
    private var seeThemeList = mutableListOf<ThemeData>()

    /**
     * 加载广告
     */
    private fun showSetShowAd(type: Int) {
        // Ad flow shared by call show (type 3) and wallpaper (type 4). Any previous worker is
        // destroyed first, and nothing happens if the activity is gone. When DeviceInfoHelper
        // reports the channel not ready, the ad and the overlay are skipped and the call-show
        // permission check runs directly, for either type. Otherwise the overlay starts, the first
        // ad callback mutes the player, and the second callback resumes the flow in
        // viewSettingShowAdFinish.
        if (this::mSetShowAdWorker.isInitialized) {
            mSetShowAdWorker.destroy()
        }

        if (PhotoPicker.aliveActivity(this) == null) {
            return
        }
        if (!DeviceInfoHelper.isChannelReady()) {
            isFirstSetCallShow()
            return
        }
        startSetShowAnim(type)
        adViewModel.loadAdWithCallbacks(
            requireActivity(),
            type,
            {
                videoPlayerView.setIsMute(true)
            },
            {
                viewSettingShowAdFinish(type)
            }
        )
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        //观察详情页返回的内容
        viewModel.themeLiveData.observe(this) { themeList ->
            viewModel.loadingNextPage = false

            // List emissions are handled in three ways. An empty first emission shows the failure
            // view. The first non-empty emission seeds the empty list and jumps to the starting
            // page. Any later emission is a next page appended at the end. loadingNextPage is
            // cleared first, so onPageShow may request another page. Because firstEnter is also
            // cleared in the empty case, a retry's emission takes the append path.
            if (firstEnter && themeList.isNullOrEmpty()) {
                binding.loadFailView.show()
                firstEnter = false
                return@observe
            }

            if (firstEnter && viewModel.themeList.isEmpty()) {
                firstEnter = false
                viewModel.themeList.addAll(themeList)
                themeDetailsAdapter.notifyItemRangeInserted(0, themeList.size)
                // viewModel.page is the start index taken from the arguments.
                binding.rvContentList.scrollToPosition(viewModel.page)
                // The lookup runs in a separate coroutine because scrollToPosition only requests a
                // layout; right after that call the target view is not yet attached, and
                // findViewByPosition would return null.
                CoroutineBuilders.runAsync(this) {
                    val position = viewModel.page
                    val itemView = layoutManager.findViewByPosition(position)
                    if (itemView is VideoItemView) {
                        onPageShow(itemView, position)
                    }
                }
                return@observe
            }
            // Append path: the insert range starts at the old size. Example: 20 items plus a page
            // of 10 gives a size of 30, so the call is notifyItemRangeInserted(20, 10).
            viewModel.themeList.addAll(themeList)
            themeDetailsAdapter.notifyItemRangeInserted(
                viewModel.themeList.size - themeList.size,
                themeList.size
            )
        }

        // Only the overlay needs closing on this result.
        viewModel.firstSetThemeLiveData.observe(this) {
            stopSetShowAnim()
        }
        //设置来电秀结果
        viewModel.setThemeLiveData.observe(this) { isSuccess ->
            stopSetShowAnim()

            // Success path: track the event, mark the first subscription, optionally apply the
            // ringtone file, record the current theme, and then show the success UI if the
            // activity is still alive.
            if (isSuccess) {
                AnalyticsTrackerKt.trackThemeApplyEvent(
                    StringDecoder.decode(""),
                    viewModel.requireTheme().title,
                    StringDecoder.decode(""),
                    viewModel.lastQueryKey
                )
                // One-time event. The persisted flag is set before tracking, so the event fires
                // only on the first success ever, not once per fragment.
                if (!SettingsStore.getBoolOrDefault(SettingsStore.keyTabIndex, false)) { //用户第一次订阅铃声
                    SettingsStore.putBool(SettingsStore.keyTabIndex, true)
                    SensorsTrackUtils.trackConditionalEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(if (isAuto) "" else "")
                    )
                }

                // applyRingtone stays true unless onResume detected a ringtone change made in the
                // system settings; in that case the file is not applied again.
                if (viewModel.applyRingtone) {
                    // With no contacts selected, the title is stored under a global key. The same
                    // condition gates the ThemeStorage.currentTheme update below.
                    if (viewModel.selectedContacts.isEmpty()) {
                        SettingsStore.putString(StringDecoder.decode(""), viewModel.requireTheme().title)
                    }

                    // The video URL is stored only when setting the ringtone file reports success.
                    if (SystemUtil.setRingtoneFromFile(requireContext(), viewModel.requireTheme().ringtone)) {
                        EncodedPrefs.shared.storeValue(viewModel.requireTheme().videoUrl)
                    }
                }

                // 设置成功之后更新当前设置的主题信息
                if (viewModel.selectedContacts.isEmpty() && viewModel.hasTheme()) {
                    // The hangup/answer click handler compares against this value to skip
                    // re-applying the theme that is already set.
                    ThemeStorage.currentTheme = viewModel.requireTheme()
                }

                DeviceInfoHelper.postIntEvent(602)
                LogFilter.logFiltered(10739, StringDecoder.decode(""))

                // Everything above is persisted even if the activity is gone; only the dialog
                // needs a live activity.
                if (PhotoPicker.aliveActivity(this@ThemeShowFragment) == null) {
                    return@observe
                }

                setSuccessDialog(3)

            } else {
                AnalyticsTrackerKt.trackThemeApplyEvent(
                    StringDecoder.decode(""),
                    viewModel.requireTheme().title,
                    StringDecoder.decode(""),
                    viewModel.lastQueryKey
                )
                ToastUtils.showLong(StringDecoder.decode(""))
            }
            // Both paths reset these fields, so the next apply starts with no contacts selected
            // and the ringtone enabled.
            viewModel.selectedContacts.clear()
            //重置为默认设置铃音
            viewModel.applyRingtone = true
        }
        //设置动态壁纸
        viewModel.downloadLiveData.observe(this) { isSuccess ->
            stopSetShowAnim()

            // Live wallpaper: the downloaded video path and the sound setting are saved before
            // either screen is opened.
            if (isSuccess) {
                val videoPath = ThemeStorage.getThemeAbsolutePath(viewModel.requireTheme().title)
                val soundOn = viewModel.wallpaperSoundOn
                val applyListener = { stopSetShowAnim() }
                WallpaperPrefs.saveVideoPath(videoPath, activity)
                WallpaperPrefs.saveSoundOn(soundOn, activity)
                // When WallpaperApplier reports a live wallpaper already running, the preview
                // activity is used and its result returns as code 2048. Otherwise the system
                // live-wallpaper chooser is opened for VideoWallpaperService, and its result
                // returns as REQUEST_CODE_SET_WALLPAPER.
                if (WallpaperApplier.isLiveWallpaperRunning(activity)) {
                    DynamicWallpaperPreviewActivity.applyListener = applyListener
                    startActivityForResult(
                        Intent(activity, DynamicWallpaperPreviewActivity::class.java), 2048
                    )
                } else {
                    val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                    intent.putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        ComponentName(requireActivity(), VideoWallpaperService::class.java)
                    )
                    // startActivityForResult throws ActivityNotFoundException when no app handles
                    // the chooser intent. The failure is only logged, and the host activity's
                    // result is set to OK instead.
                    try {
                        startActivityForResult(intent, REQUEST_CODE_SET_WALLPAPER)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        requireActivity().setResult(Activity.RESULT_OK)
                    }
                }
            } else {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
            // The flag is set whether or not the download succeeded.
            SettingsStore.putBool(SettingsStore.keyUserId, true)
        }
        //设置静态壁纸
        viewModel.setWallpaperLiveData.observe(this) { isSuccess ->
            stopSetShowAnim()
            // Static wallpaper result: the success dialog is given 7, and its callback loads a
            // reward ad.
            AnalyticsTrackerKt.trackEventWithOptionals("")
            if (isSuccess) {
                SettingSuccessDialog(requireActivity(), StringDecoder.decode(""), { _ ->
                    adViewModel.loadRewardAd(requireActivity())
                }, 7).show()
            }
        }

        // The bus event opens a dialog whose confirm button requests ROM permissions with
        // REQUEST_CODE_NEW_USER_AUTO_PERMISSION. That result reaches onActivityResult, which
        // continues with setDefaultDialer.
        LiveEventBus.observeString(StringDecoder.decode(""), this) {
            val goAutoPermissionDialog = GoAutoPermissionDialog(requireActivity())
            goAutoPermissionDialog.showAndGetBinding().btnConfirm.setOnClickListener {
                goAutoPermissionDialog.dismiss()
                RomPermissionManager.getInstance().requestFragmentPermissions(this, REQUEST_CODE_NEW_USER_AUTO_PERMISSION, false)
                SensorsTrackUtils.trackConditionalEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(if (isAuto) "" else "")
                )
            }
        }

        // The guide starts at the preview type when the swipe guide is already marked seen, and at
        // the swipe type otherwise.
        showVoiceTip()
        gotoShowSeeVideoGuide(if (SettingsStore.getBoolOrDefault(SettingsStore.keyWallpaperId, false)) 2 else 1)
    }

    /**
     * 初始化布局内容
     */
    private fun initPageContent() {

        // Builds the list. It must run before initObserver, whose observers use
        // themeDetailsAdapter and layoutManager. Nothing is set up if the activity is gone.
        if (PhotoPicker.aliveActivity(this) == null) {
            return
        }

        // The player is created once here and reused for every item.
        loadingDialog = LoadingDialog(requireActivity(), "", true)
        videoPlayerView = VideoPlayerView(requireContext())

        this@ThemeShowFragment.layoutManager = LinearLayoutManager(requireContext())

        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Keeps three off-screen items cached, removes the item animator so appended pages appear
        // without animation, and declares a fixed size because content changes do not resize the
        // list.
        binding.rvContentList.setItemViewCacheSize(3)
        binding.rvContentList.itemAnimator = null
        binding.rvContentList.setHasFixedSize(true)
        binding.rvContentList.layoutManager = layoutManager

        //缓存主题列表
        val cacheThemeList = ThemeListViewModel.themeList ?: return
        // If the shared cached list is null, the rest of this setup, including the adapter, is
        // skipped. Otherwise a non-empty cache is reused unless the category is one of two
        // excluded ids or the recommend directory. A category equal to one specific id fetches
        // through lazyLoad. Any other category starts empty and is filled by the themeLiveData
        // observer.
        when {
            cacheThemeList.isNotEmpty()
                    && viewModel.categoryId != StringDecoder.decode("")
                    && viewModel.categoryId != StringDecoder.decode("")
                    && viewModel.categoryId != ThemeStorage.themeDirName -> {
                viewModel.themeList.addAll(cacheThemeList)
                themeDetailsAdapter = ThemeDetailsAdapter(viewModel.themeList,
                    requireActivity(),
                    viewModel.page,
                    false,
                    viewModel.isBusy,
                    viewModel.lastQueryKey)
                // Starts at the page index from the arguments, because the cached list already
                // contains that item.
                binding.rvContentList.scrollToPosition(viewModel.page)
            }
            viewModel.categoryId == StringDecoder.decode("") -> {
                themeDetailsAdapter = ThemeDetailsAdapter(viewModel.themeList,
                    requireActivity(),
                    viewModel.page,
                    false,
                    viewModel.isBusy,
                    viewModel.lastQueryKey)
                lazyLoad()
            }
            else -> {
                themeDetailsAdapter = ThemeDetailsAdapter(viewModel.themeList,
                    requireActivity(),
                    viewModel.page,
                    false,
                    viewModel.isBusy,
                    viewModel.lastQueryKey)
            }
        }
        // Recommend style applies only when the category equals ThemeStorage.themeDirName.
        themeDetailsAdapter.isRecommendStyle = viewModel.categoryId == ThemeStorage.themeDirName
        themeDetailsAdapter.setOnPositionCoverListener(object : ThemeDetailsAdapter.OnPositionCoverListener {
            // Called by the adapter when an item covers the screen; timing for that item starts
            // before the item is shown.
            override fun onCover(videoItemView: VideoItemView, position: Int) {
                startVideoTrack(true)
                onPageShow(videoItemView, position)
            }
        })

        themeDetailsAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // Call-show buttons: the visible theme is selected, nothing happens if it equals
                // ThemeStorage.currentTheme, and otherwise a confirm dialog leads into the type 3
                // ad flow. The network check also passes when the fragment has no context, so only
                // an attached, offline fragment gets the toast.
                R.id.view_video_item_hangup,
                R.id.view_video_item_answer -> {
                    if (PhotoPicker.aliveActivity(this) == null) {
                        return@setOnItemChildClickListener
                    }
                    prepareToSet()
                    val currentTheme = ThemeStorage.currentTheme
                    if (currentTheme != null && currentTheme == viewModel.requireTheme()) {
                        return@setOnItemChildClickListener
                    }

                    val dialog = IsSetThemeDialog(requireContext())
                    dialog.showAndGetBinding().btnConfirm.setOnClickListener {
                        AnalyticsTrackerKt.trackDialogEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        dialog.dismiss()
                        if (context == null || NetworkUtils.isConnected()) {
                            showSetShowAd(3)
                        } else {
                            ToastUtils.showLong(StringDecoder.decode(""))
                        }
                    }
                }
                // Wallpaper button: when offline, only a toast shows. Users without VIP or ad-free
                // rights confirm a dialog and go through the type 4 ad; everyone else goes
                // straight to setCallShowFromType(4).
                R.id.view_video_item_wallpaper -> { //设置为壁纸
                    if (context != null && !NetworkUtils.isConnected()) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                        return@setOnItemChildClickListener
                    }

                    isClickSetWallpaper = true
                    if (!AccountState.isVip && !AccountState.hasAdFreeRights()) {
                        val dialog = SetWallpaperDialog(requireActivity())
                        dialog.showAndGetBinding().btnConfirm.setOnClickListener {
                            dialog.dismiss()
                            showSetShowAd(4)
                        }
                    } else {
                        setCallShowFromType(4)
                    }
                }
                // Both back buttons close the host activity.
                R.id.view_video_item_back, R.id.item_advertisement_back -> {
                    if (PhotoPicker.aliveActivity(this) == null) {
                        return@setOnItemChildClickListener
                    }
                    requireActivity().finish()
                }
                // Save-video button: shows the overlay with the type 7 caption and loads a type 7
                // ad whose finish callback only closes the overlay.
                R.id.view_video_item_download -> { //保存视频
                    startSetShowAnim(7)
                    prepareToSet()
                    AnalyticsTrackerKt.trackEventWithOptionals(
                        StringDecoder.decode(""),
                        viewModel.requireTheme().title,
                        StringDecoder.decode("")
                    )
                    adViewModel.loadAdWithCallbacks(
                        requireActivity(),
                        7,
                        { videoPlayerView.setIsMute(true) },
                        { stopSetShowAnim() }
                    )
                }
            }
        }

        themeDetailsAdapter.setManager(layoutManager)
        // The snap helper stops each fling on a single item, which turns the vertical list into a
        // one-item-per-page pager.
        PagerSnapHelper().attachToRecyclerView(binding.rvContentList)
        binding.rvContentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Work happens only when scrolling settles, and only once for each new first
                // visible position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findFirstVisibleItemPosition()
                    if (currentState == position) {
                        return
                    }
                    // The previous item's timing is closed before currentState moves on to the new
                    // position.
                    startVideoTrack(false)

                    currentState = position
                    if (position >= 0 && position < viewModel.themeList.size) {
                        // An ad item gets no video, so the player is reset and playback stops.
                        if (viewModel.themeList.isNotEmpty() &&
                            viewModel.themeList[position].isDetailsAd()) {
                            videoPlayerView.reset()
                            return
                        }

                        // 第5页起每隔10页加载一次广告
                        val adPage = position + 1
                        // adPage is position + 1. Positions 4, 14 and 24 give 5, 15 and 25, which
                        // preload an ad. Position 9 gives 10, and (10 - 5) % 10 is 5, so no ad.
                        // Positions 0 to 3 give negative remainders and never match. The handler
                        // is stored even when it is null or not ready, and it is loaded only when
                        // AdHandlerChecker reports it ready.
                        val activity = requireActivity()
                        if (DeviceInfoHelper.isChannelReady() && adPage != 0 && (adPage == 5 || (adPage - 5) % 10 == 0)) {
                            val handler = AdLoader.createAdHandler(
                                activity,
                                XYAdRequest(StringDecoder.decode("")),
                                null,
                                ThemeShowAdListener(adViewModel, activity)
                            )
                            adViewModel.preloadAdHandler = handler
                            if (handler != null && AdHandlerChecker.isReady("", handler)) {
                                handler.load()
                            }
                        }

                        // Only video items start playback; other item views are ignored here.
                        if (layoutManager.findViewByPosition(position) is VideoItemView) {
                            val videoItemView = layoutManager.findViewByPosition(position) as VideoItemView
                            onPageShow(videoItemView, position)
                        }
                        // Shared counter of settled scrolls; only in-range, non-ad positions are
                        // counted.
                        ScrollCounter.count++
                    }
                }
            }
        })

        // The adapter is attached last, after all listeners are in place.
        binding.rvContentList.adapter = themeDetailsAdapter
        arguments?.let {
            viewModel.showLoadingFor(it.getString(StringDecoder.decode(""), ""))
        }
    }

    /**
     * Shows a guide unless a persisted flag, which defaults to true, says to skip. The swipe guide
     * (type 1) is also skipped once marked seen. showGuide then checks the preview flag, which
     * blocks both types.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun gotoShowSeeVideoGuide(type: Int) {
        if (MmkvStore2.getBoolean(StringDecoder.decode(""), true)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        if (type == 1) {
            if (SettingsStore.getBoolOrDefault(SettingsStore.keyWallpaperId, false)) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
        }
        showGuide(type)
    }

    private fun showGuide(type: Int) {
        if (SettingsStore.getBoolOrDefault(SettingsStore.keyCategoryId, false)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        // cancelAnimation stops any guide already playing. The listeners below start the matching
        // one-shot job when the animation ends or is cancelled. The touch listeners do the same on
        // any touch but return false, so the touch still reaches the list underneath. Each call
        // adds another animator listener to the same view.
        guideType = type
        binding.lottieViewGuide.cancelAnimation()
        PhotoPicker.visible(binding.lottieViewGuide)
        binding.lottieViewGuide.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
            }
        })
        // Type 1 uses the swipe animation; any other type uses the preview animation.
        if (type == 1) {
            binding.lottieViewGuide.setAnimation(R.raw.call_swipe)
            binding.lottieViewGuide.setOnTouchListener { _, _ ->
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                false
            }
        } else {
            binding.lottieViewGuide.setOnTouchListener { _, _ ->
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
                false
            }
            binding.lottieViewGuide.setAnimation(R.raw.call_preview)
        }
        binding.lottieViewGuide.playAnimation()
    }

    /**
     * 首次点击设置来电秀
     */
    private fun isFirstSetCallShow() {

        // Picks the permission implementation from the RomUtils and BrandChecker checks, with
        // OVPermissionImpl as the fallback for every other ROM. Each implementation gets
        // lastQueryKey, and its boolean result goes to handleAfterRequestPermission.
        val permissionImpl: ISettingPermission =
            if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                HuaweiPermissionImpl(viewModel.lastQueryKey)
            } else if (RomUtils.isXiaomi()) {
                XiaomiPermissionImpl(viewModel.lastQueryKey)
            } else {
                OVPermissionImpl(viewModel.lastQueryKey)
            }

        permissionImpl.checkAndRequestPermission(requireActivity()) {
            StringDecoder.decode("") + it
            handleAfterRequestPermission(it)
        }
    }

    private fun jumpToSettingSuccessAct() {
        // The launcher is null until registerLauncher runs in onCreate, and the ?. call then skips
        // the launch without notice.
        val intent = Intent(requireContext(), SettingSuccessPreviewActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewModel.requireTheme())
        intent.putExtra(StringDecoder.decode(""), viewModel.lastQueryKey + StringDecoder.decode(""))
        mSettingSuccessActLauncher?.launch(intent)
    }

    private fun setSuccessDialog(pos: Int) {

        // pos 3 is call show and pos 4 is wallpaper, as the callers pass them; the caption is used
        // only by the generic dialog. The first branch needs the channel not ready, and the second
        // needs it ready with pos 3. So call show on a ready channel opens the preview activity,
        // while wallpaper always falls through to SettingSuccessDialog unless the first branch
        // matches.
        val showDesc = when (pos) {
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }

        val activity = activity ?: return

        if (AppConfigKeys.isKeyMatched() && !DeviceInfoHelper.is64Bit && !DeviceInfoHelper.isChannelReady()) {
            RuyiSettingSuccessDialog.newInstance(childFragmentManager)
        } else if (DeviceInfoHelper.isChannelReady() && pos == 3) {
            jumpToSettingSuccessAct()
        } else {
            SettingSuccessDialog(activity, showDesc, { _ ->
                adViewModel.loadRewardAd(requireActivity())
            }).show()
        }

        // A persisted flag that defaults to true is cleared after the first success screen.
        if (MmkvStore2.getBoolean(StringDecoder.decode(""), true)) {
            MmkvStore2.mmkv.encode(StringDecoder.decode(""), false)
        }
    }

    private fun setWallpaper() {
        // Called from the permission callback in setCallShowFromType once every listed permission
        // is granted.
        viewModel.downWallpaper()
    }

    private fun setDefaultDialer() {
        // When the app is not the default dialer on Android 12 (S) or later on the two ROMs
        // checked, startPackageIntent is opened and no download starts here. Every other case
        // downloads directly.
        if (!SystemUtil.isDefaultDialer(requireActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (RomUtils.isOppo() || RomUtils.isVivo())) {
                startPackageIntent(requireActivity())
            } else {
                setCallShow()
            }
        } else {
            setCallShow()
        }
    }

    private fun setCallShow() {
        // Shows the call-show overlay and then starts the video download in the view model.
        startSetShowAnim(3)
        viewModel.downVideo(requireContext())
    }

    /**
     * 开始设置动画
     */
    private fun startSetShowAnim(type: Int) {
        // Shows the full-screen overlay with the Lottie loading animation. The empty click
        // listener consumes taps, so the list underneath cannot be used while the overlay is up.
        // Types 3, 4, 5 and 7 each pick a caption; any other type keeps the previous caption.
        if (PhotoPicker.aliveActivity(this) == null) {
            return
        }

        binding.lottieView.setImageAssetsFolder(StringDecoder.decode(""))
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.visibility = View.VISIBLE
        binding.loadingSetShow.visibility = View.VISIBLE
        binding.loadingSetShow.setOnClickListener { }

        when (type) {
            3 -> {
                binding.lottieText.text = StringDecoder.decode("")
            }
            4 -> {
                binding.lottieText.text = StringDecoder.decode("")
            }
            5 -> {
                binding.lottieText.text = StringDecoder.decode("")
            }
            7 -> {
                binding.lottieText.text = StringDecoder.decode("")
            }
        }

        binding.lottieView.playAnimation()
        // A new listener is added on every call, so listeners accumulate. Each one hides the
        // overlay when the animation ends, and the visibility check turns the later ones into
        // no-ops.
        binding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding.lottieView.visibility == View.VISIBLE) {
                    binding.lottieView.visibility = View.GONE
                    binding.loadingSetShow.visibility = View.GONE
                }
            }
        })
    }

    private fun onPageShow(view: VideoItemView?, position: Int) {
        // The current item is recorded before the null check, so a null view also clears
        // currentVideoItemView.
        currentVideoItemView = view
        currentPosition = position

        if (view == null) {
            return
        }
        // Controls are first reset to hidden or shown. The persisted flag, which defaults to true,
        // then decides the back button and voice switch, and the back button is set once more
        // further down.
        PhotoPicker.gone(view.findViewById<View>(R.id.view_video_item_back))
        PhotoPicker.gone(view.findViewById<View>(R.id.view_video_item_voice_switch))
        PhotoPicker.visible(view.findViewById<View>(R.id.view_video_item_like))

        if (MmkvStore2.getBoolean(StringDecoder.decode(""), true)) {
            PhotoPicker.gone(view.findViewById<View>(R.id.view_video_item_back))
            PhotoPicker.gone(view.findViewById<View>(R.id.view_video_item_voice_switch))
        } else {
            view.findViewById<View>(R.id.view_video_item_back).visibility =
                if (viewModel.isBusy) View.GONE else View.VISIBLE
            PhotoPicker.visible(view.findViewById<View>(R.id.view_video_item_voice_switch))
            PhotoPicker.visible(view.findViewById<View>(R.id.view_video_item_wallpaper))
        }

        val wallpaperItem = view.findViewById<ImageTextView>(R.id.view_wallpaper_item)
        wallpaperItem.setThemeResource(false)
        // The click stores the flash switch state, and it tracks an event only when the permission
        // is granted and the switch is on. It applies the theme only when the item's caption
        // equals one specific label.
        wallpaperItem.setOnClickListener {
            PhotoPicker.putBoolean(StringDecoder.decode(""),
                view.findViewById<SwitchCompat>(R.id.switch_flash).isChecked)
            if (ContextCompat.checkSelfPermission(requireContext(),
                    StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && view.findViewById<SwitchCompat>(R.id.switch_flash).isChecked) {
                AnalyticsTrackerKt.trackEventWithOptionals(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            if (wallpaperItem.textView.text == StringDecoder.decode("")) {
                clickSetCallShow()
            }
        }

        // Counted at most once per 500 ms, so onCover and the scroll listener firing for the same
        // settle count only once.
        countAndShowFloatAd()  // 累计浏览次数

        //统计观看视频次数
        watchVideoNum++
        AnalyticsTrackerKt.trackEventWithOptionals(
            StringDecoder.decode(""),
            view.data?.title,
            attribute = viewModel.lastFilter)

        // This overrides the earlier back-button choice: from here on, back is visible exactly
        // when isBusy is false, and the voice switch is shown regardless of the flag.
        view.findViewById<View>(R.id.view_video_item_back).visibility =
            if (!viewModel.isBusy) View.VISIBLE else View.GONE

        PhotoPicker.visible(view.findViewById<View>(R.id.view_video_item_voice_switch))

        // VIP users never see the wallpaper button, whatever the branch above set.
        if (AccountState.isVip) {
            PhotoPicker.gone(view.findViewById<View>(R.id.view_video_item_wallpaper))
        }

        val data = viewModel.themeList[position]
        if (viewModel.themeList.isEmpty()) {
            return
        }
        view.resetSetShowBtnText()
        view.resetWxShowBtnText()
        // setLikes runs on the background dispatcher, off the main thread.
        CoroutineBuilders.runAsync(this, DispatcherProvider.background) {
            viewModel.setLikes(position)
        }

        //剩余不足7条时预加载下一页
        if (position > viewModel.themeList.size - 7 && !viewModel.loadingNextPage) {
            // Prefetch rule: with 30 items, position 24 is above 23 and loads the next page, while
            // position 23 does not. loadingNextPage blocks repeat requests until the themeLiveData
            // observer clears it.
            viewModel.getNextPageThemeList()
        }
        // Returns when this theme is already playing, so showing the current item again does not
        // restart it.
        if (videoPlayerView.isPlaying(data)) {
            return
        }

        videoPlayerView.reset()
        view.setPlayerView(videoPlayerView)

        // The player is detached from its old parent before being added, because addView throws
        // IllegalStateException for a view that already has a parent.
        if (videoPlayerView.parent is ViewGroup) {
            (videoPlayerView.parent as ViewGroup).removeView(videoPlayerView)
        }
        view.setMuteIcon()
        val videoParent = view.findViewById<View>(R.id.view_video_item_video_parent)
        (videoParent as ViewGroup).addView(videoPlayerView)

        // The loading dialog closes once the video has loaded.
        videoPlayerView.setLoadCompleteListener { loadingDialog.dismiss() }

        if (!isVisibleToUser()) {
            videoPlayerView.pause(false)
        }
        videoPlayerView.start(data, position)

        // The preview guide follows once the swipe guide has been dismissed.
        if (needShowPreViewGuide) {
            if (!SettingsStore.getBoolOrDefault(SettingsStore.keyCategoryId, false)) {
                gotoShowSeeVideoGuide(2)
            }
        }
    }

    private fun prepareToSet() {
        // The theme to apply is always the first visible item. When that position is out of range,
        // only a toast shows and the previously selected theme stays, and callers still go on to
        // read requireTheme.
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position >= 0 && position < viewModel.themeList.size) {
            viewModel.setCurrentTheme(viewModel.themeList[position])
            return
        }
        ToastUtils.showLong(StringDecoder.decode(""))
    }

    private fun viewSettingShowAdFinish(type: Int) {
        // Continues after the ad: type 3 checks call-show permissions and type 4 starts the
        // wallpaper flow. Other types, such as the download's 7, do nothing here.
        when (type) {
            3 -> {
                isFirstSetCallShow()
            }
            4 -> {
                setCallShowFromType(4)
            }
        }
    }

    private fun setCallShowFromType(pos: Int) {

        // Only pos 4 has a branch; any other value only selects the theme.
        prepareToSet()

        when (pos) {
            4 -> {
                AnalyticsTrackerKt.trackEventWithOptionals(
                    StringDecoder.decode(""),
                    viewModel.requireTheme().title,
                    StringDecoder.decode("")
                )
                val videoId = StringDecoder.decode("")
                val posOrder = StringDecoder.decode("")
                val orderNo = viewModel.requireTheme().id

                // Users without VIP or ad-free rights trigger a POST with three fields;
                // EmptyResponseCallback leaves the response unused.
                if (!AccountState.isVip && !AccountState.hasAdFreeRights()) {
                    val request = HttpRequests.post(HttpRequests.buildUrl(StringDecoder.decode(""))) as ApiRequest
                    request.put(StringDecoder.decode(""), videoId)
                    request.put(StringDecoder.decode(""), posOrder)
                    request.put(StringDecoder.decode(""), orderNo)
                    request.execute(EmptyResponseCallback())
                }

                if (PhotoPicker.aliveActivity(this) == null) {
                    return
                }

                // PermissionHelper2 holds static state that PermissionAsKDialog reads. The list is
                // reset to permissionListTwo, and the callback is wired to the wallpaper outcome:
                // denial closes the overlay and shows a toast, forced denial defers to
                // PhotoPicker, and a grant downloads the wallpaper.
                PermissionHelper2.deniedPermissions.clear()
                PermissionHelper2.deniedPermissions.addAll(PermissionListChecker.permissionListTwo)
                PermissionHelper2.callback = object : PermissionHelper2.PermissionCallback2 {
                    override fun denied() {
                        stopSetShowAnim()
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }

                    override fun forceDenied() {
                        PhotoPicker.onForceDenied(this)
                    }

                    override fun grated() {
                        setWallpaper()
                    }
                }

                // 只申请尚未授予的权限
                val activity = requireActivity()
                // Only ungranted permissions go to the dialog; when none remain, the grant
                // callback runs directly. The dialog is committed with commitNowAllowingStateLoss,
                // which does not throw after the activity has saved its state. Any other failure
                // is only logged, and the flow stops there.
                val notGranted = PermissionHelper2.deniedPermissions.filter { !PermissionUtils.isGranted(it) }
                if (notGranted.isEmpty()) {
                    PermissionHelper2.callback?.grated()
                } else {
                    PermissionHelper2.deniedPermissions = notGranted.toMutableList()
                    val dialog = PermissionAsKDialog()
                    try {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.add(dialog, dialog.javaClass.simpleName)
                        transaction.commitNowAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Order matters: arguments go into the view model before the list is built, and the list
     * exists before the observers use it. The failure view's retry refetches by tab type and then
     * hides itself.
     */
    override fun initView() {

        binding.loadFailView.setOnRefreshListener(
            object : LoadFailView.OnRefreshListener {
                override fun onRefresh() {
                    viewModel.refreshByTabType()
                    binding.loadFailView.hide()
                }
            }
        )
        handleArgs()
        initPageContent()
        initObserver()
    }

    private fun handleArgs() {

        // Keys mirror newInstance. A missing key takes the Bundle default: 0 for an int, false for
        // a boolean, or the default given here.
        arguments?.run {

            viewModel.categoryId = getString(StringDecoder.decode(""), "")
            viewModel.page = getInt(StringDecoder.decode(""))
            viewModel.showLoadingFor(getString(StringDecoder.decode(""), ""))
            viewModel.tabType = getString(StringDecoder.decode(""), StringDecoder.decode(""))
            viewModel.defaultType = getInt(StringDecoder.decode(""))

            // The page index is read only for two tab types, defaults to 1, and is stored as a
            // Long.
            if (arrayOf(StringDecoder.decode(""), StringDecoder.decode("")).contains(viewModel.tabType)) {
                viewModel.pageIndex = getInt(StringDecoder.decode(""), 1).toLong()
            }

            viewModel.isBusy = getBoolean(StringDecoder.decode(""), false)
            viewModel.lastQueryKey = getString(StringDecoder.decode(""), StringDecoder.decode(""))
            viewModel.lastFilter = getString(StringDecoder.decode(""), "")
        }
    }

    override fun lazyLoad() {
        // For one tab type the list type becomes 12. A fetch happens only when the list is empty,
        // together with a GET whose integer result goes to IntegerConfigCallback.
        super.lazyLoad()
        if (viewModel.tabType == StringDecoder.decode("")) {
            viewModel.listType = 12
        }
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (viewModel.themeList.isEmpty()) {
            viewModel.refreshByTabType()
            val request = HttpRequests.get(HttpRequests.buildUrl(StringDecoder.decode(""))) as ApiRequest
            request.execute(IntegerConfigCallback())
        }
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Builds the binding by hand. missingId is updated before each lookup, so when a lookup
        // returns null the run block exits with that id still set, and the exception names it; for
        // example, a missing lottie_view throws with its full resource name. A complete match
        // returns from initBinding inside run, so the throw is reached only on a miss.
        val root = layoutInflater.inflate(R.layout.fragment_theme_show, container, false)
        // 依次查找子视图，缺失时抛出带资源名的异常
        var missingId = R.id.loadFailView
        run {
            val loadFailView = root.findViewById<LoadFailView>(missingId) ?: return@run
            missingId = R.id.loading_set_show
            val loadingSetShow = root.findViewById<LinearLayout>(missingId) ?: return@run
            missingId = R.id.lottie_text
            val lottieText = root.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.lottie_view
            val lottieView = root.findViewById<LottieAnimationView>(missingId) ?: return@run
            missingId = R.id.lottie_view_guide
            val lottieViewGuide = root.findViewById<LottieAnimationView>(missingId) ?: return@run
            missingId = R.id.rv_content_list
            val rvContentList = root.findViewById<RecyclerView>(missingId) ?: return@run
            missingId = R.id.rv_title_list
            val rvTitleList = root.findViewById<RecyclerView>(missingId) ?: return@run
            missingId = R.id.tv_voice_tip
            val tvVoiceTip = root.findViewById<TextView>(missingId) ?: return@run
            binding = FragmentThemeShowBinding(root as ConstraintLayout, loadFailView, loadingSetShow,
                lottieText, lottieView, lottieViewGuide, rvContentList, rvTitleList, tvVoiceTip)
            return
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun onResume() {
        // Resumes the player if it exists. Then, on one ROM family, it checks whether the system
        // ringtone changed while the app was in the background.
        super.onResume()
        if (this::videoPlayerView.isInitialized) {
            videoPlayerView.onResume()
        }

        if (RomUtils.isXiaomi()) {
            val activity = requireActivity()
            var supported = false
            if (RomUtils.isXiaomi()) {
                ContentQueryHelper.queryFirstString(activity) { isSupport, _ ->
                    supported = isSupport
                }
            } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                try {
                    supported = RomVersionChecker.isRomVersionAtLeast()
                } catch (e: Exception) {
                }
            }
            if (supported) {
                // Compares the system ringtone with the last value seen. Example: with baseline A,
                // if the user picks B in the system settings, this counts as a successful apply
                // without re-applying the file, and the baseline becomes B. If it is still A while
                // ringtoneSet is pending, a failure is posted. A null ringtone is ignored, and
                // ringtoneSet is cleared after every non-null read.
                ContentQueryHelper.queryFirstString(requireActivity()) { _, ringtone ->
                    if (ringtone == null) {
                        return@queryFirstString
                    }
                    if (currentSetVideoRingtone.isEmpty()) {
                        currentSetVideoRingtone = ringtone
                    } else if (currentSetVideoRingtone != ringtone) { //用户更换了铃音也算设置成功
                        viewModel.onRingtoneChanged()
                        viewModel.applyRingtone = false
                        viewModel.setThemeLiveData.postValue(true)
                        currentSetVideoRingtone = ringtone
                    } else if (viewModel.ringtoneSet) {
                        viewModel.setThemeLiveData.postValue(false)
                    }
                    viewModel.ringtoneSet = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On ROMs that report support, permissionListSix is replaced by permissionListFive.
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        var supported = false
        if (RomUtils.isXiaomi()) {
            ContentQueryHelper.queryFirstString(context) { isSupport, _ ->
                supported = isSupport
            }
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            try {
                supported = RomVersionChecker.isRomVersionAtLeast()
            } catch (e: Exception) {
            }
        }
        if (supported) {
            PermissionListChecker.permissionListSix = PermissionListChecker.permissionListFive
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-enabled for every result code before dispatch.
        RomPermissionManager.setEnabled(true)

        when (requestCode) {
            // Code 100: after an OK result with data, it waits 200 ms on the main dispatcher. If
            // every selected permission is granted, it continues with setDefaultDialer; otherwise
            // it offers the retain dialog, whose confirm downloads anyway.
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    CoroutineBuilders.runAsync(this, MainDispatcherHolder.dispatcher) {
                        CoroutineBuilders.delayMillis(200L)
                        if (RomPermissionHelper.isAllSelectedGranted()) {
                            setDefaultDialer()
                        } else {
                            if (PhotoPicker.aliveActivity(this@ThemeShowFragment) == null) {
                                return@runAsync
                            }
                            PermissionRetainDialog.show(requireActivity()) {
                                setCallShow()
                            }
                        }
                    }
                }
            }

            // Success is judged by whether a live wallpaper is running afterwards, not by
            // resultCode.
            REQUEST_CODE_SET_WALLPAPER -> {
                if (WallpaperApplier.isLiveWallpaperRunning(requireContext())) {
                    if (PhotoPicker.aliveActivity(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                    if (viewModel.hasTheme()) {
                        AnalyticsTrackerKt.trackEventWithOptionals(
                            StringDecoder.decode(""),
                            viewModel.requireTheme().title,
                            StringDecoder.decode("")
                        )
                    }
                } else {
                    if (viewModel.hasTheme()) {
                        AnalyticsTrackerKt.trackEventWithOptionals(
                            StringDecoder.decode(""),
                            viewModel.requireTheme().title,
                            StringDecoder.decode("")
                        )
                    }
                    ToastUtils.showLong(StringDecoder.decode(""))
                    if (!viewModel.hasTheme()) {
                        return
                    }
                }
            }

            // Downloads only if the video ring permission is now held; otherwise nothing happens.
            REQUEST_CODE_VIDEO_RING_PERMISSION -> {
                if (PermissionStateChecker.hasVideoRingPermission(requireContext())) {
                    startSetShowAnim(3)
                    setCallShow()
                }
            }

            REQUEST_CODE_NEW_USER_AUTO_PERMISSION -> setDefaultDialer()

            // Code 2048 comes from the live wallpaper preview. An OK result with a selected theme
            // shows the wallpaper success UI; any other result shows a toast.
            2048 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (!viewModel.hasTheme()) {
                        return
                    }
                    if (PhotoPicker.aliveActivity(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }
        }
    }

    private fun startVideoTrack(isStart: Boolean) {
        // Skipped for VIP or ad-free users. A start call stamps the time. An end call reads the
        // theme at the current first visible position, computes the elapsed seconds, reports them
        // once per theme, and then restamps. Example: 12 s watched of a 15 s video gives a ratio
        // of 0.8. Errors such as an out-of-range position are only logged.
        if (AccountState.isVip || AccountState.hasAdFreeRights()) {
            return
        }
        try {
            preVideoPosition = layoutManager.findFirstVisibleItemPosition()
            if (isStart) {
                preVideoTime = System.currentTimeMillis()
            } else {
                val data = viewModel.themeList[preVideoPosition]
                val timeConsuming = PhotoPicker.toSeconds(System.currentTimeMillis()) - PhotoPicker.toSeconds(preVideoTime)
                if (!seeThemeList.contains(data)) {
                    seeThemeList.add(data)
                    SensorsTrackUtils.trackDetailedEvent(
                        data.title,
                        data.id,
                        timeConsuming,
                        PhotoPicker.toSeconds(VideoItemView.duration),
                        timeConsuming.toDouble() / PhotoPicker.toSeconds(VideoItemView.duration),
                        VideoItemView.isMute
                    )

                    viewModel.reportEvent(timeConsuming, PhotoPicker.toSeconds(VideoItemView.duration), data.id, data.title)
                }
                preVideoTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun countAndShowFloatAd() {
        // The 500 ms window means quick repeats are counted once.
        if (isLoadFloatAd) {
            return
        }
        isLoadFloatAd = true
        MmkvStore2.putInt(KEY_VIEW_ITEM_COUNT, MmkvStore2.getInt(KEY_VIEW_ITEM_COUNT, 0) + 1)
        MmkvStore2.putInt(KEY_VIEW_ITEM_COUNT_4_PLAQUE, MmkvStore2.getInt(KEY_VIEW_ITEM_COUNT_4_PLAQUE, 0) + 1)
        CoroutineBuilders.runAsync(this) {
            CoroutineBuilders.delayMillis(500L)
            isLoadFloatAd = false
        }
    }

    private fun clickSetCallShow() {
        // Selects the visible theme, tracks the apply, and then starts the type 3 ad flow.
        prepareToSet()
        AnalyticsTrackerKt.trackThemeApplyEvent(
            StringDecoder.decode(""),
            viewModel.requireTheme().title,
            StringDecoder.decode(""),
            viewModel.lastQueryKey
        )
        showSetShowAd(3)
    }

    private fun handleAfterRequestPermission(grant: Boolean) {
        // A grant downloads the video; a denial loads a reward ad and closes the overlay.
        if (grant) {
            setCallShow()
        } else {
            adViewModel.loadRewardAd(requireActivity())
            stopSetShowAnim()
        }
    }

    private fun stopSetShowAnim() {
        // Does nothing when the overlay is already hidden, so the several observers that call this
        // can do so repeatedly without effect.
        if (binding.lottieView.visibility == View.VISIBLE) {
            binding.lottieView.cancelAnimation()
            binding.loadingSetShow.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
    }

    override fun doFragmentVisible() {
        super.doFragmentVisible()

        StringDecoder.decode("")
        StringDecoder.decode("")
        // The first show is skipped because onPageShow has already attached the player. Later
        // shows reattach it to the recorded item and position, restart it, and then pause(false)
        // before the player resumes below.
        if (firstFragmentShow) {
            firstFragmentShow = false
        } else {
            if (viewModel.themeList.size > 0) {
                val data = viewModel.themeList[currentPosition]
                videoPlayerView.reset()

                currentVideoItemView?.setPlayerView(videoPlayerView)
                if (videoPlayerView.parent is ViewGroup) {
                    (videoPlayerView.parent as ViewGroup).removeView(videoPlayerView)
                }
                currentVideoItemView?.setMuteIcon()
                currentVideoItemView?.findViewById<ViewGroup>(R.id.view_video_item_video_parent)
                    ?.addView(videoPlayerView)
                videoPlayerView.setLoadCompleteListener { loadingDialog.dismiss() }
                videoPlayerView.start(data, currentPosition)
                currentVideoItemView?.setClickPauseStatus(false)
            }
            videoPlayerView.pause(false)
        }

        // Marks the player visible and unmuted again, undoing what doFragmentHide set.
        VideoItemView.isPlayerNoVisible = false
        videoPlayerView.setIsMute(false)
        videoPlayerView.onResume()

        if (hasRequestDefaultCall) {
            hasRequestDefaultCall = false
        }
    }

    override fun doFragmentHide() {
        super.doFragmentHide()

        // Pauses only while playing, and flags the player as not visible for VideoItemView.
        if (videoPlayerView.isPlaying()) {
            videoPlayerView.pause()
        }
        VideoItemView.isPlayerNoVisible = true
    }

    override fun onPause() {
        super.onPause()
        if (this::videoPlayerView.isInitialized) {
            // The initialized check is needed because initPageContent may return before creating
            // the player.
            videoPlayerView.pause(false)
        }
    }

    override fun onDestroy() {

        // The last item's watch time is reported before the player is released, and the shared
        // download job is cancelled along with the page.
        startVideoTrack(false)
        CallShowRepository.downRun?.let {
            CoroutineBuilders.cancelJob(it)
        }

        if (this::videoPlayerView.isInitialized) {
            videoPlayerView.release()
            videoPlayerView.removeAllVideoStateListener()
        }

        if (this::mSetShowAdWorker.isInitialized) {
            mSetShowAdWorker.destroy()
        }

        mPlaqueAdWorker?.destroy()

        // Stops the stay-time ticks before the totals are reported.
        timer.cancel()

        //上报当前页面的总停留时长&观看视频次数
        val dwellContent = StringDecoder.decode("")
        // Stay time in seconds and the watch count go into one JSON object that is sent to two
        // analytics sinks; a JSON error is only logged.
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), dwellContent)
            jsonObject.put(StringDecoder.decode(""), stayTime)
            jsonObject.put(StringDecoder.decode(""), watchVideoNum)
            AnalyticsTrackerKt.logEvent(jsonObject, StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts ticking immediately, once per second. The launcher is registered here because the
        // Activity Result API requires registration before the fragment reaches STARTED.
        timer.schedule(timeTask, 0L, 1000L)
        registerLauncher()
    }

    /**
     * 注册设置成功页的 Activity Result 回调
     */
    private fun registerLauncher() {
        mSettingSuccessActLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                adViewModel.loadRewardAd(requireActivity())
            }
        }
    }

    private fun showVoiceTip() {
        // Shows a tip that fades out over 5 s when videos are muted, or, when they are not muted,
        // when the music stream volume is zero or below. The view is hidden when the fade ends.
        if (VideoItemView.isMute) {
            PhotoPicker.visible(binding.tvVoiceTip)
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate()
                .alpha(0f)
                .setDuration(5000L)
                .withEndAction {
                    PhotoPicker.gone(binding.tvVoiceTip)
                }
        } else {
            val audioManager = requireContext().getSystemService(StringDecoder.decode("")) as AudioManager
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                PhotoPicker.visible(binding.tvVoiceTip)
                binding.tvVoiceTip.text = StringDecoder.decode("")
                binding.tvVoiceTip.animate()
                    .alpha(0f)
                    .setDuration(5000L)
                    .withEndAction {
                        PhotoPicker.gone(binding.tvVoiceTip)
                    }
            }
        }
    }

}
