/*
 * Runs the launch screen, which decides where the app opens after startup and which prompts appear
 * first. onCreate reads an optional ShortcutParcel from the intent and logs it by type. It then
 * either waits on a privacy check or bootstraps directly, and the nested LaunchTask's checkState
 * sets up config, the video cache, ROM permissions and shortcuts before asking the view model for
 * storage permission. When permissionGranted turns true, addWidget may ask to pin home-screen
 * widgets; setting pendingWidgetResume then holds the startup ad back until onResume. When the
 * startup view finishes, onFinish may open the live wallpaper picker, whose result leads to
 * launchTargetAndFinish; otherwise a LaunchResumeRunnable is posted.
 */
package com.eltaria.callshow.module.launch

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle

import callshow.common.R as CommonR
import callshow.common.function.ab.CommonABTestManager
import callshow.common.function.shortcut.PinShortcutCallBackReceiver
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import callshow.common.util.videoringtone.VideoRingtoneHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RomUtils
import com.eltaria.aiface.oss.OssManager
import com.eltaria.callmodule.R as CallModuleR
import com.eltaria.callshow.application.part.ActivityLifecycle
import com.eltaria.callshow.main.MainActivity
import com.eltaria.callshow.view.StartupView
import com.eltaria.push.LocalPushManager
import com.eltaria.widget.R as WidgetR
import com.eltaria.widget.ReHiUtils
import com.eltaria.widget.Widget1x1
import com.eltaria.widget.Widget4x1CallTip
import com.eltaria.widget.Widget4x1Face
import com.eltaria.widget.WidgetCall
import com.eltaria.widget.WidgetFunction
import com.eltaria.widget.WidgetManager
import com.eltaria.widget.WidgetShowCount
import com.evanescbarren.exhor.R
import com.heytap.msp.push.HeytapPushManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.test.rommatch.entity.AutoPermission
import com.test.rommatch.service.PermissionDownloadService

import java.io.File
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject

import unnamed.LaunchResumeRunnable
import unnamed.ProgressCountDownTimer
import unnamed.ShortcutIntentHelper
import unnamed.AppBootstrap
import unnamed.ServiceRouter
import unnamed.HashedFileNamer
import unnamed.ShortcutHelper
import unnamed.Defaults
import unnamed.CacheSizeLimiter
import unnamed.PrivacyManager
import unnamed.DefaultHeaderProvider
import unnamed.AppBootstrap2
import unnamed.SourceInfoStorage
import unnamed.LogFilter
import unnamed.ConfigStore2
import unnamed.LiveWallpaperChecker
import unnamed.ReferrerTracker
import unnamed.WallpaperSaver
import unnamed.AutoPermissionInfo
import unnamed.RomPermissionManager
import unnamed.PrefetchManager
import unnamed.MmkvStore2
import unnamed.SensorsTrackUtils
import unnamed.DeviceInfoHelper
import unnamed.CacheConfig
import unnamed.BrandChecker
import unnamed.ProxyCacheChecker
import unnamed.RomPermissionHelper
import unnamed.PrivacyAgreeCallback
import unnamed.ProxyCacheServer
import unnamed.ImeiPermissionResponse
import unnamed.RomUtils2
import unnamed.ConstantsHolder2
import unnamed.TaskScheduler
import unnamed.AccountState
import unnamed.BaseLaunchTask
import unnamed.PhotoPicker
import unnamed.StringDecoder
import unnamed.CommonUtils
import unnamed.AnalyticsTrackerKt
import unnamed.WidgetServiceStarter

/**
 * Registered under this ARouter path. The activity is also the StartupView.FinishCallback of its
 * own startup view, wired up in onCreate.
 */
@Route(path = "/launch/LaunchActivity")
class LaunchActivity : AppCompatActivity(), StartupView.FinishCallback {

    val logTag = StringDecoder.decode("")
    /**
     * The three view fields stay null until findViewById runs in onCreate, so every use goes
     * through a safe call.
     */
    var startupLoaded: StartupView? = null
    var loadingText: TextView? = null
    var progressBar: ProgressBar? = null
    /**
     * Added as a lifecycle observer in onCreate and used by addWidget to send the pin-widget
     * requests.
     */
    val widgetManager: WidgetManager = WidgetManager()
    /**
     * Its permissionGranted LiveData drives observe and addWidget, and its
     * shouldRequestNotification flag keeps the notification prompt to one request.
     */
    val launchViewModel by viewModels<LaunchViewModel>()

    /**
     * Set by addWidget's success lambda when a pin prompt is shown. While it is true, onFinish and
     * startStartupAnimation return at once, and onResume clears it and starts the animation once
     * the user is back.
     */
    var pendingWidgetResume: Boolean = false
    /**
     * Read and cleared only in onResume here. When it is true and the channel is not ready,
     * onResume skips the ad and goes straight to launchTargetAndFinish.
     */
    @Volatile
    var pendingStartupExit: Boolean = false
    /**
     * Filled in onCreate from the launch intent. Null makes launchTargetAndFinish open
     * MainActivity instead of a routed path.
     */
    var pendingShortcut: ShortcutParcel? = null
    /**
     * Holds the running progress countdown so cancelCountDown can stop it before it is replaced or
     * when the loading UI is hidden.
     */
    var countDownTimer: CountDownTimer? = null

    var launchProgress = 10

    /**
     * Inner class, so its methods reach the activity's fields and view model directly. onCreate
     * hands it to the privacy callbacks, which start the launch sequence.
     */
    inner class LaunchTask : BaseLaunchTask() {
        /**
         * isInit false runs the one-off startup work (guide config, dynamic shortcuts, ad load and
         * countdown, first-run push setup). The work after that branch runs in both cases.
         */
        override fun checkState(isInit: Boolean) {
            StringDecoder.decode("") + isInit
            val openKey = ConstantsHolder2.label
            // The first-open time is written only while the stored value is still 0, so later
            // launches never overwrite it.
            if (MmkvStore2.getLong(openKey, 0L) == 0L) {
                val nowMillis = System.currentTimeMillis()
                MmkvStore2.mmkv.encode(openKey, nowMillis)
            }
            // Resets the A/B load state to DEFAULT before the config request, so this request
            // starts from a known state.
            CommonABTestManager.loadState = CommonABTestManager.LoadState.DEFAULT
            CommonABTestManager.requestConfig(0, null)
            OssManager.init()
            val viewModel = launchViewModel
            val channelReady = DeviceInfoHelper.isChannelReady()
            // Calls reflectHi for each of the three widget providers, passing the same
            // channel-ready flag.
            ReHiUtils.reflectHi(viewModel.getApplication<Application>(),
                ComponentName(viewModel.getApplication<Application>(), WidgetCall::class.java), channelReady)
            ReHiUtils.reflectHi(viewModel.getApplication<Application>(),
                ComponentName(viewModel.getApplication<Application>(), Widget1x1::class.java), channelReady)
            ReHiUtils.reflectHi(viewModel.getApplication<Application>(),
                ComponentName(viewModel.getApplication<Application>(), WidgetFunction::class.java), channelReady)
            // A stored id without authentication sets a boolean flag under the
            // Defaults.emptyString key.
            if (!AccountState.isAuthenticated() && !TextUtils.isEmpty(AccountState.getId())) {
                MmkvStore2.mmkv.encode(Defaults.emptyString, true)
            }
            if (!isInit) {
                val activity = this@LaunchActivity
                com.eltaria.callmodule.guide.getConfig()
                com.eltaria.callmodule.guide.getConfigByNetAndStartGuide(unnamed.ConsentManager())
                addDynamicShortcuts(activity)
                // Resolves to LaunchTask.onFinish, not the activity's FinishCallback method,
                // because the inner class's own member wins. It loads the ad and starts the
                // countdown.
                onFinish()
                // The flag defaults to true and is cleared straight after, so local push init and
                // the delayed widget-service start happen once per stored state.
                if (MmkvStore2.getBoolean(StringDecoder.decode(""), true)) {
                    LocalPushManager.init(activity.application, false)
                    MmkvStore2.mmkv.encode(StringDecoder.decode(""), false)
                    // WidgetServiceStarter is posted to run 10000 ms (10 s) later.
                    TaskScheduler.postDelayed(WidgetServiceStarter, 10000L)
                }
            }
            // The cache and permission setup run before the storage-permission step below, so both
            // are ready before addWidget can run.
            initVideoCache()
            initRomPermission()
            val activity = this@LaunchActivity
            // The permission request runs only while the activity is at least STARTED. Otherwise
            // permissionGranted is set to true directly; LiveData holds that value until the
            // observer becomes active. Setting the value needs the main thread.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                activity.launchViewModel.requestStoragePermission(activity)
            } else {
                activity.launchViewModel.permissionGranted.value = true
            }
        }

        /**
         * Starts loading the startup ad, then restarts the progress countdown unless the activity
         * is already destroyed.
         */
        fun onFinish() {
            StringDecoder.decode("")
            startupLoaded?.loadAd(StringDecoder.decode(""))
            val activity = this@LaunchActivity
            if (!activity.isDestroyed) {
                StringDecoder.decode("")
                // Cancels any earlier timer first, so only one countdown ever runs and
                // countDownTimer always points at the live one.
                activity.cancelCountDown()
                // 40000 ms split into 100 steps gives a 400 ms tick interval, so about 100 ticks
                // before the timer ends.
                val interval = 40000L / 100
                val timer = ProgressCountDownTimer(40000L, interval, activity, 100)
                activity.countDownTimer = timer
                timer.start()
            }
        }
    }

    /**
     * Created with the activity. onCreate uses it only while it is non-null, and onDestroy sets it
     * back to null.
     */
    var launchTask: LaunchTask? = LaunchTask()

    /**
     * Builds launcher shortcuts only when the channel is ready. The lists in ShortcutHelper are
     * read as parallel arrays indexed by the position in dynamicIds.
     */
    private fun addDynamicShortcuts(activity: LaunchActivity) {
        if (DeviceInfoHelper.isChannelReady()) {
            val shortcuts = ArrayList<ShortcutInfoCompat>()
            for ((index, id) in ShortcutHelper.dynamicIds.withIndex()) {
                // Only the call-show and ringtone ids have an icon; any other id gets null and is
                // skipped without building a shortcut.
                val iconRes: Int? = when (id) {
                    ShortcutHelper.callShowId -> CommonR.drawable.icon_shortcut_call_show
                    ShortcutHelper.ringtoneId -> CommonR.drawable.icon_shortcut_ringtone
                    else -> null
                }
                if (iconRes != null) {
                    // The types, labels, names and extras lists must hold at least as many entries
                    // as dynamicIds, or this indexing throws.
                    val type = ShortcutHelper.dynamicTypes[index]
                    val labels = ShortcutHelper.dynamicLabels
                    val label = labels[index]
                    val name = ShortcutHelper.dynamicNames[index]
                    val extra = ShortcutHelper.dynamicExtras[index]
                    val intent = ShortcutIntentHelper.createIntent(activity, ShortcutParcel(type, label, name, extra))
                    // A null intent from ShortcutIntentHelper drops that shortcut, and the loop
                    // moves on to the next id.
                    if (intent != null) {
                        shortcuts.add(
                            ShortcutInfoCompat.Builder(activity, id)
                                .setShortLabel(labels[index]).setLongLabel(labels[index])
                                .setIcon(IconCompat.createWithResource(activity, iconRes))
                                .setIntent(intent).build()
                        )
                    }
                }
            }
            // Adding and removing both happen only when at least one shortcut was built, so with
            // none built the ids in removedIds are left in place.
            if (shortcuts.size > 0) {
                ShortcutManagerCompat.addDynamicShortcuts(activity, shortcuts)
                ShortcutManagerCompat.removeDynamicShortcuts(activity, ShortcutHelper.removedIds)
            }
        }
    }

    /**
     * Builds the video proxy cache and installs it in PrefetchManager. Any exception is swallowed,
     * which leaves the loader and manager as they were.
     */
    private fun initVideoCache() {
        val appContext = applicationContext
        try {
            val sourceInfoStorage = SourceInfoStorage(appContext)
            // The directory is chosen in order: external cache if storage is mounted, then the
            // internal cacheDir, then a fixed path under /data/data built from the package name.
            var externalCacheDir: File? = if ("mounted" == Environment.getExternalStorageState()) {
                appContext.externalCacheDir
            } else {
                null
            }
            if (externalCacheDir == null) {
                externalCacheDir = appContext.cacheDir
            }
            if (externalCacheDir == null) {
                externalCacheDir = File("/data/data/" + appContext.packageName + "/cache/")
            }
            File(externalCacheDir, "video-cache")
            Executors.newSingleThreadExecutor()
            val fileNamer = HashedFileNamer()
            val headerProvider = DefaultHeaderProvider()
            // The cache config below is built on the internal cacheDir, not on the directory
            // chosen above.
            val cacheDir = appContext.cacheDir
            // A null cacheDir throws here; the catch below then skips the whole setup.
            Objects.requireNonNull(cacheDir)
            Executors.newSingleThreadExecutor()
            // 1 GB cache limit
            val sizeLimiter = CacheSizeLimiter(1073741824L)
            val cacheConfig = CacheConfig(cacheDir, fileNamer, sizeLimiter, sourceInfoStorage, headerProvider)
            val proxyServer = ProxyCacheServer(cacheConfig)
            // The proxy server becomes the prefetch loader, and a ProxyCacheChecker on the app
            // context becomes its manager.
            PrefetchManager.loader = proxyServer
            PrefetchManager.manager = ProxyCacheChecker(appContext)
        } catch (e: Exception) {
        }
    }

    /**
     * Configures RomPermissionManager once, using the product id, user id, channel and a map of
     * permission types chosen by device brand. It then sets a memory-based delay, may start the
     * download service and sets the analytics user profile.
     */
    private fun initRomPermission() {
        val appContext = applicationContext
        RomPermissionManager.getInstance()
        // The initialized flag keeps the setup from running again on later launches in the same
        // process.
        if (!RomPermissionHelper.initialized) {
            val productId = CommonUtils.appInfo.productId
            val userId = AccountState.getId()
            val channel = AppBootstrap2.getChannelCode()
            val emptyValue = ""
            // A null channel code becomes an empty string, so AutoPermissionInfo never gets null
            // here.
            val channelValue = channel ?: ""
            val permissions = HashMap<Int, AutoPermission>()
            // Huawei or the primary brand always gets type 31. Type 1 is added only when video
            // ringtones are not supported and the SDK is below 26.
            if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
                val ringPermission = AutoPermission()
                ringPermission.permissionType = 31
                ringPermission.iconRes = CallModuleR.mipmap.ic_permission_set_ring
                ringPermission.title = StringDecoder.decode("")
                permissions[31] = ringPermission
                val supported = VideoRingtoneHelper.isSupport(appContext)
                if (!supported && Build.VERSION.SDK_INT < 26) {
                    val floatPermission = AutoPermission()
                    floatPermission.permissionType = 1
                    floatPermission.iconRes = CallModuleR.mipmap.ic_permission_floatwindow
                    floatPermission.title = StringDecoder.decode("")
                    permissions[1] = floatPermission
                }
            }
            // Vivo and Oppo get both type 1 and type 31. Because entries are keyed by type, a
            // device matching both branches keeps the entries from this second branch.
            if (RomUtils.isVivo() || RomUtils.isOppo()) {
                val floatPermission = AutoPermission()
                floatPermission.permissionType = 1
                floatPermission.iconRes = CallModuleR.mipmap.ic_permission_floatwindow
                floatPermission.title = StringDecoder.decode("")
                permissions[1] = floatPermission
                val ringPermission = AutoPermission()
                ringPermission.permissionType = 31
                ringPermission.iconRes = CallModuleR.mipmap.ic_permission_set_ring
                ringPermission.title = StringDecoder.decode("")
                permissions[31] = ringPermission
            }
            // The map is stored with the fixed flags false and true and the constant 9.
            val permissionInfo = AutoPermissionInfo(false, true, productId, userId, channelValue, 9, permissions)
            val manager = RomPermissionManager.getInstance()
            // The context must be set before loadPermissionData and before the getSystemService
            // call below, both of which read it.
            RomPermissionManager.appContext = appContext
            manager.state = permissionInfo
            RomPermissionHelper.loadPermissionData(appContext)
            try {
                val activityManager =
                    RomPermissionManager.appContext.getSystemService(StringDecoder.decode("")) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                val romDetected = RomUtils2.isRomDetected()
                // Available memory is converted from bytes to MB. Example: 900 MB gives 600 when
                // the ROM name matches (limit 1000) and 460 otherwise (limit 800).
                val defaultDelay = 460
                // Low available memory gets a longer delay
                if (romDetected && StringDecoder.decode("") == RomUtils2.getRomName()) {
                    RomPermissionManager.delayTime =
                        if (memoryInfo.availMem / 1024L / 1024L <= 1000L) 600 else defaultDelay
                } else {
                    RomPermissionManager.delayTime =
                        if (memoryInfo.availMem / 1024L / 1024L <= 800L) 600 else defaultDelay
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The download service gets null for both extras and starts only when this permission
            // check passes.
            if (RomPermissionHelper.isPermissionGranted(StringDecoder.decode(""), appContext)) {
                val intent = Intent(appContext, PermissionDownloadService::class.java)
                intent.action = PermissionDownloadService.startDownloadAction
                intent.putExtra(PermissionDownloadService.extraKeyOne, null as String?)
                intent.putExtra(PermissionDownloadService.extraKeyTwo, null as String?)
                try {
                    // startService can throw, for example when a background start is not allowed;
                    // the error is only printed, and the launch carries on.
                    appContext.startService(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Sets the analytics user profile from the stored permission state, the model, the OS
            // release, the ROM name and the brand. A JSONException drops the whole profile update.
            val profile = JSONObject()
            try {
                val productKey = StringDecoder.decode("")
                val productInfo = RomPermissionManager.getInstance().state
                // Both state-based fields fall back to an empty string when the manager holds no
                // state.
                profile.put(productKey, if (productInfo != null) productInfo.packageName else "")
                val userKey = StringDecoder.decode("")
                val userInfo = RomPermissionManager.getInstance().state
                profile.put(userKey, if (userInfo != null) userInfo.title else emptyValue)
                profile.put(StringDecoder.decode(""), Build.MODEL)
                profile.put(StringDecoder.decode(""), Build.VERSION.RELEASE)
                profile.put(StringDecoder.decode(""), RomUtils2.getRomName())
                profile.put(StringDecoder.decode(""), StringDecoder.decode(""))
                profile.put(StringDecoder.decode(""), Build.BRAND)
                SensorsDataAPI.sharedInstance().profileSet(profile)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called when the startup view finishes. It returns at once while a widget pin prompt is
     * pending. Otherwise it either opens the live wallpaper picker or cancels the countdown and
     * posts LaunchResumeRunnable.
     */
    override fun onFinish() {
        StringDecoder.decode("") + pendingWidgetResume
        if (!pendingWidgetResume) {
            var requested = true
            try {
                // The picker is offered only when no live wallpaper of the app is active and the
                // channel is ready; any other case clears requested.
                if (!LiveWallpaperChecker.isLiveWallpaperActive(this) && DeviceInfoHelper.isChannelReady()) {
                    val storeKey = LiveWallpaperChecker.sharedText
                    val lastCheck = MmkvStore2.getLong(storeKey, 0L)
                    val calendar = Calendar.getInstance()
                    // The permission is requested at most twice a day
                    val quotaExceeded = if (lastCheck < CommonUtils.getStartOfDayMillis(calendar)) {
                        MmkvStore2.putInt(LiveWallpaperChecker.extraText, 0)
                        false
                    } else {
                        MmkvStore2.getInt(LiveWallpaperChecker.extraText, 0) >= 2
                    }
                    if (!quotaExceeded) {
                        // Request code 10011 matches the check in onActivityResult, which
                        // continues the launch when the picker returns.
                        WallpaperSaver.Holder.instance.openLiveWallpaperPicker(this, 10011)
                        val countKey = LiveWallpaperChecker.extraText
                        MmkvStore2.putInt(countKey, MmkvStore2.getInt(countKey, 0) + 1)
                        val nowMillis = System.currentTimeMillis()
                        MmkvStore2.mmkv.encode(storeKey, nowMillis)
                    } else {
                        requested = false
                    }
                } else {
                    requested = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                requested = false
            }
            // With no picker shown, the countdown is stopped and the next step is posted rather
            // than run inline.
            if (!requested) {
                cancelCountDown()
                TaskScheduler.post(LaunchResumeRunnable(this))
            } else {
                // While the picker is open, the activity lifecycle check is switched off.
                ActivityLifecycle.lifecycleCheckEnabled = false
            }
        }
    }

    /**
     * Shows the startup ad unless a pin prompt is pending. With the channel not ready it ends the
     * ad straight away; otherwise it acts on the view's load state.
     */
    fun startStartupAnimation() {
        StringDecoder.decode("") + pendingWidgetResume
        if (!pendingWidgetResume) {
            val view = startupLoaded
            if (view != null) {
                if (!DeviceInfoHelper.isChannelReady()) {
                    ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    view.finishAd()
                } else {
                    ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    // A LOADED ad is shown now. A LOADING one gets showRequested, so it can be
                    // shown once loading ends. Any other state ends the ad.
                    if (view.state == StartupView.State.LOADED) {
                        view.adHandler.show(view.context as Activity)
                    } else if (view.state == StartupView.State.LOADING) {
                        view.showRequested = true
                    } else {
                        view.finishAd()
                    }
                }
            }
        }
    }

    /**
     * Final step of the launch. It clears a stored flag, opens the target and finishes this
     * activity.
     */
    fun launchTargetAndFinish() {
        StringDecoder.decode("")
        MmkvStore2.mmkv.encode(StringDecoder.decode(""), false)
        val shortcut = pendingShortcut
        if (shortcut != null) {
            // An empty jumpPath falls back to a default route. The whole parcel is passed along
            // under EXTRA_PARCEL.
            val path = if (!TextUtils.isEmpty(shortcut.jumpPath)) {
                shortcut.jumpPath
            } else {
                StringDecoder.decode("")
            }
            CommonUtils.navigateWithParams(path, ShortcutIntentHelper.EXTRA_PARCEL to shortcut)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        val model = launchViewModel
        // Only the special brand and Vivo log an event, and the event differs by whether
        // CommonUtils reports the application as initialized.
        if (BrandChecker.isSpecialBrand()) {
            val application = model.getApplication<Application>()
            if (CommonUtils.isInitialized(application)) {
                AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
            } else {
                AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
            }
        } else if (RomUtils.isVivo()) {
            val application = model.getApplication<Application>()
            if (CommonUtils.isInitialized(application)) {
                AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
            } else {
                AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
            }
        }
        // Runs on every path, so the launch screen never stays under the opened target.
        finish()
    }

    /**
     * Hides the loading text and progress bar and stops the countdown, so no more ticks fire after
     * the loading UI is gone.
     */
    override fun show() {
        StringDecoder.decode("")
        PhotoPicker.hide(loadingText)
        PhotoPicker.hide(progressBar)
        cancelCountDown()
    }

    /**
     * The null-safe call and reset make a second call do nothing.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Handles only the live wallpaper picker result. Any other request code leaves the launch flow
     * where it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var handled = false
        if (requestCode == 10011) {
            // When the wallpaper became active, the daily offer counter is reset to 0, so later
            // days are not limited by today's offers.
            if (LiveWallpaperChecker.isLiveWallpaperActive(this)) {
                MmkvStore2.putInt(LiveWallpaperChecker.extraText, 0)
                AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            handled = true
        }
        if (handled) {
            // Continues the launch whether or not the user set the wallpaper.
            launchTargetAndFinish()
        }
    }

    /**
     * super runs first, so the activity finishes normally. The tracking and flag clearing then run
     * during that finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // The tracked position depends on the same stored flag that is then cleared, so only the
        // first back press reports the first value.
        val position = if (MmkvStore2.getBoolean(StringDecoder.decode(""), true)) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), position, StringDecoder.decode(""))
        if (MmkvStore2.getBoolean(StringDecoder.decode(""), true)) {
            MmkvStore2.mmkv.encode(StringDecoder.decode(""), false)
        }
    }

    /**
     * Parses the shortcut, tracks the launch, binds the views and then starts LaunchTask, either
     * through the privacy check or directly when an id already exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bclw)
        val intent: Intent? = getIntent()
        // The parcelable extra wins. Without it, a parcel is rebuilt from string extras when both
        // the type and name extras are present; the jump path and tab path default to "".
        var shortcutParcel: ShortcutParcel? = intent?.getParcelableExtra(ShortcutIntentHelper.EXTRA_PARCEL)
        if (shortcutParcel == null) {
            shortcutParcel = if (intent != null) {
                val extraType = intent.getStringExtra(ShortcutIntentHelper.EXTRA_TYPE)
                val extraId = intent.getStringExtra(ShortcutIntentHelper.EXTRA_NAME)
                val name = intent.getStringExtra(ShortcutIntentHelper.EXTRA_JUMP_PATH) ?: ""
                val extraParams = intent.getStringExtra(ShortcutIntentHelper.EXTRA_TAB_PATH) ?: ""
                // The type extra must be the exact name of a ShortcutType constant, since valueOf
                // throws for anything else.
                if (extraType != null && extraId != null) {
                    ShortcutParcel(ShortcutType.valueOf(extraType), extraId, name, extraParams)
                } else {
                    null
                }
            } else {
                null
            }
        }
        if (shortcutParcel != null) {
            // Branches on the enum ordinal, so reordering the ShortcutType constants changes which
            // analytics branch each shortcut hits. Unlisted ordinals such as 14, 15 and 17 do
            // nothing.
            when (shortcutParcel.id.ordinal) {
                0, 1 -> AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name)
                2 -> {
                    val key = StringDecoder.decode("")
                    val calendar = Calendar.getInstance()
                    // Types 2, 11 and 12 record a per-day event keyed by today's formatted date
                    // with the configId.
                    CommonUtils.recordDailyEvent(key, CommonUtils.formatDate(calendar),
                        shortcutParcel.configId.toString())
                }
                3 -> AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                    StringDecoder.decode(""))
                4 -> AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                    StringDecoder.decode(""))
                5, 7, 8, 20, 21 -> AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                    StringDecoder.decode(""))
                6 -> AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                    StringDecoder.decode(""))
                9 -> AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                    StringDecoder.decode(""))
                10 -> {
                    LogFilter.logFiltered(10740, StringDecoder.decode(""))
                    AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.configId.toString(),
                        StringDecoder.decode(""))
                }
                11, 12 -> {
                    val key = StringDecoder.decode("")
                    val calendar = Calendar.getInstance()
                    CommonUtils.recordDailyEvent(key, CommonUtils.formatDate(calendar),
                        shortcutParcel.configId.toString())
                }
                13 -> AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                    StringDecoder.decode(""))
                16 -> {
                    AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
                    // Ordinal 16 also asks the launcher to pin a shortcut, in addition to tracking
                    // the event.
                    ShortcutHelper.requestPinShortcut(this, true)
                }
                18 -> {
                    AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                        StringDecoder.decode(""))
                    AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                        StringDecoder.decode(""))
                }
                19 -> {
                    AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                        StringDecoder.decode(""))
                    AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), shortcutParcel.name,
                        StringDecoder.decode(""))
                }
                else -> {
                }
            }
        }
        // Stored even when null, so launchTargetAndFinish chooses MainActivity.
        pendingShortcut = shortcutParcel
        lifecycle.addObserver(widgetManager)
        // The start time is set before the launch events are tracked.
        SensorsTrackUtils.startTime = System.currentTimeMillis()
        SensorsTrackUtils.trackEvent(StringDecoder.decode(""))
        try {
            // A tracking failure only builds a message; startup carries on.
            SensorsDataAPI.sharedInstance().track(SensorsTrackUtils.launchEvent, JSONObject())
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
        startupLoaded = findViewById(R.id.launch_layout_star)
        loadingText = findViewById(R.id.tv_start_loading)
        progressBar = findViewById(R.id.launch_process)
        // Makes this activity the callback for onFinish and show from the startup view.
        startupLoaded?.setFinishCallback(this)
        val task = launchTask
        if (task != null) {
            task.activity = this
            // The async init runs only until the first-launch key is written, so once per stored
            // state.
            if (!MmkvStore2.getBoolean(AccountState.firstLaunchKey, false)) {
                AppBootstrap.startAsyncInit()
                MmkvStore2.mmkv.encode(AccountState.firstLaunchKey, true)
            }
            ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            // With no stored id, the privacy dialog decides; its callback holds the task and the
            // activity.
            if (TextUtils.isEmpty(AccountState.getId())) {
                ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                val privacyCallback = PrivacyAgreeCallback(task, this)
                PrivacyManager.getInstance().checkPrivacy(this, privacyCallback)
            } else {
                // With an id, the app starts and is marked authenticated; the IMEI permission
                // response is bound to the same task.
                AppBootstrap.onAppStart()
                AccountState.setAuthenticated(true)
                ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                AppBootstrap.bindPrivacyInitializer(ImeiPermissionResponse(task))
                // The provider is initialised only when ServiceRouter returns one.
                if (ServiceRouter.getInstance().getMfProvider() != null) {
                    ServiceRouter.getInstance().getMfProvider().init(applicationContext)
                }
                ReferrerTracker.trackReferrer(this)
                if (!AccountState.isAuthenticated()) {
                    task.onFinish()
                }
            }
        }
        // The observer is registered last, so a permissionGranted value set during startup is
        // delivered once the activity is active.
        observe()
    }

    /**
     * Reacts only to true. It may first request notification permission once, then runs addWidget.
     */
    private fun observe() {
        launchViewModel.permissionGranted.observe(this) { granted: Boolean ->
            if (granted) {
                val model = launchViewModel
                if (DeviceInfoHelper.isChannelReady() && BrandChecker.isSpecialBrand()) {
                    // The request happens at most once per view model, because the flag is cleared
                    // after the first request.
                    if (model.shouldRequestNotification) {
                        AnalyticsTrackerKt.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
                        HeytapPushManager.requestNotificationPermission()
                        model.shouldRequestNotification = false
                    }
                }
                addWidget()
            }
        }
    }

    /**
     * Decides whether to prompt for widget pins before the startup ad. action starts the ad now;
     * success defers it to onResume by setting pendingWidgetResume.
     */
    private fun addWidget() {
        StringDecoder.decode("")
        val manager = widgetManager
        val action: () -> Unit = {
            StringDecoder.decode("")
            startStartupAnimation()
        }
        val success: () -> Unit = {
            StringDecoder.decode("")
            pendingWidgetResume = true
        }
        // Without channel readiness, on Xiaomi, below SDK 26, or on Oppo below SDK 29, the ad
        // starts with no pin prompt.
        if (!DeviceInfoHelper.isChannelReady()) {
            action()
        } else if (RomUtils.isXiaomi()) {
            action()
        } else {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt < 26) {
                action()
            } else if (RomUtils.isOppo() && sdkInt < 29) {
                action()
            } else if (RomUtils.isVivo()) {
                // Vivo shows its guide at most once, because shouldShowGuide is cleared. It
                // requests each missing widget and the call shortcut, then always starts the ad
                // rather than deferring it.
                if (WidgetManager.shouldShowGuide) {
                    WidgetManager.shouldShowGuide = false
                    DeviceInfoHelper.markWidgetGuideShown()
                    if (!WidgetManager.hasWidget(this, Widget4x1CallTip::class.java)) {
                        AnalyticsTrackerKt.trackEvent("widget\u5c0f\u7ec4\u4ef6", "\u6765\u7535\u63d0\u9192\u6837\u5f0f",
                            "\u542f\u52a8\u9875\u5f39\u51fa")
                        manager.requestPinWidget(this, Widget4x1CallTip::class.java)
                    }
                    if (!WidgetManager.hasFaceWidget(this)) {
                        AnalyticsTrackerKt.trackEvent("widget\u5c0f\u7ec4\u4ef6", "\u7167\u7247\u5531\u6b4c\u6837\u5f0f",
                            "\u542f\u52a8\u9875\u5f39\u51fa")
                        manager.requestPinWidget(this, Widget4x1Face::class.java)
                    }
                    // The pinned shortcut is offered when either widget is missing and no shortcut
                    // with id widget_call is pinned yet.
                    if (!WidgetManager.hasWidget(this, WidgetCall::class.java) || !WidgetManager.hasFaceWidget(this)) {
                        if (!ShortcutHelper.hasPinnedShortcut(this, "widget_call")) {
                            AnalyticsTrackerKt.trackEvent("\u684c\u9762\u5feb\u6377\u5165\u53e3", null,
                                "\u542f\u52a8\u9875\u5f39\u51fa")
                            val type = ShortcutType.HOME_PIN_SHORT_WIDGET
                            val iconRes = WidgetR.drawable.icon_pin_shortcut_style_4
                            // Pinning needs launcher support; without it nothing is requested.
                            if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                                val shortcutInfo = ShortcutHelper.createShortcut(this, "widget_call", type,
                                    iconRes, "\u6765\u7535\u6d88\u606f")
                                if (shortcutInfo != null) {
                                    val callbackIntent = Intent(this, PinShortcutCallBackReceiver::class.java)
                                    callbackIntent.action = StringDecoder.decode("")
                                    // The tracking hooks receive the same request code 2008 and
                                    // flags as the real broadcast, so both describe the same
                                    // PendingIntent.
                                    PushAutoTrackHelper.hookIntentGetBroadcast(this, 2008, callbackIntent, 134217728)
                                    val broadcast = PendingIntent.getBroadcast(this, 2008, callbackIntent, 134217728)
                                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, this, 2008,
                                        callbackIntent, 134217728)
                                    val nowMillis = System.currentTimeMillis()
                                    // The request time is stored and the result reset to 0 just
                                    // before the pin request, so the callback receiver sees a
                                    // fresh attempt.
                                    MmkvStore2.mmkv.encode(ShortcutHelper.pinRequestTimeKey, nowMillis)
                                    MmkvStore2.mmkv.encode(ShortcutHelper.pinResultKey, 0L)
                                    ShortcutManagerCompat.requestPinShortcut(this, shortcutInfo,
                                        broadcast.intentSender)
                                }
                            }
                        }
                    }
                }
                action()
            } else {
                // Reads today's pin-prompt count. A missing record starts at 0 shows with time 0.
                var count: WidgetShowCount? = MmkvStore2.getParcelable("widget_toady_count", WidgetShowCount::class.java)
                if (count == null) {
                    count = WidgetShowCount(0, 0L)
                }
                val lastShowTime = count.lastShowTime
                val calendar = Calendar.getInstance()
                // The daily counter starts over each day
                if (lastShowTime < CommonUtils.getStartOfDayMillis(calendar)) {
                    count = WidgetShowCount(0, 0L)
                }
                // After 4 prompts in a day, the ad starts without asking again.
                if (count.showCount >= 4) {
                    action()
                } else {
                    val faceIds = AppWidgetManager.getInstance(this)
                        .getAppWidgetIds(ComponentName(this, Widget4x1Face::class.java))
                    // The face widget is offered first. The call-tip widget is offered only when a
                    // face widget is already placed. Each prompt adds one to the count with the
                    // current time and defers the ad.
                    if (faceIds.isEmpty()) {
                        success()
                        val newCount = WidgetShowCount(count.showCount + 1, System.currentTimeMillis())
                        MmkvStore2.mmkv.encode("widget_toady_count", newCount)
                        AnalyticsTrackerKt.trackEvent("widget\u5c0f\u7ec4\u4ef6", "\u7167\u7247\u5531\u6b4c\u6837\u5f0f",
                            "\u542f\u52a8\u9875\u5f39\u51fa")
                        manager.requestPinWidget(this, Widget4x1Face::class.java)
                    } else {
                        val callTipIds = AppWidgetManager.getInstance(this)
                            .getAppWidgetIds(ComponentName(this, Widget4x1CallTip::class.java))
                        if (callTipIds.isEmpty()) {
                            success()
                            val newCount = WidgetShowCount(count.showCount + 1, System.currentTimeMillis())
                            MmkvStore2.mmkv.encode("widget_toady_count", newCount)
                            AnalyticsTrackerKt.trackEvent("widget\u5c0f\u7ec4\u4ef6", "\u6765\u7535\u63d0\u9192\u6837\u5f0f",
                                "\u542f\u52a8\u9875\u5f39\u51fa")
                            manager.requestPinWidget(this, Widget4x1CallTip::class.java)
                        } else {
                            action()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops the activity's reference to the task; callbacks already given the task keep their
        // own reference.
        launchTask = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is not parsed, so pendingShortcut keeps the value read in onCreate.
        StringDecoder.decode("")
    }

    /**
     * Returning from a pin prompt starts the deferred startup ad. Otherwise, with the channel not
     * ready and an exit pending, the launch goes straight to its target.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode("") + pendingWidgetResume
        if (pendingWidgetResume) {
            pendingWidgetResume = false
            startStartupAnimation()
        } else if (!DeviceInfoHelper.isChannelReady() && pendingStartupExit) {
            pendingStartupExit = false
            launchTargetAndFinish()
        }
    }

    companion object {
        const val LAUNCH_STATE_DEFAULT = 0
    }
}
