package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils

import androidx.lifecycle.ProcessLifecycleOwner

import cn.shuzilm.core.Main
import cn.tongdun.mobrisk.TDRisk

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.response.IResponse
import com.noah.tool.launch.`FiveServiceImpl$requestReviewStatus$1`
import com.noah.tool.launch.`PushServiceImpl$registerVivoPushUpdateCallBack$1`
import com.qq.e.R
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.encode.EncodeUtils
import com.xiang.yun.major.adcore.core.managers.`ProcessLifecycleObserver$1`

import java.io.File
import java.util.Calendar
import java.util.HashMap
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

class AppInitHelper : AppInitializer2 {

    override fun attachContext(context: Context) {
        DeviceInfoReporter.getInstance().reportDeviceInfo(context, null)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun uploadEvent(
        context: Context,
        isStart: Boolean,
        doctorId: String,
        success: Boolean,
        callback: IResponse<Any>
    ) {
        val type = if (isStart) "" else ""
        ConfigStore2.logEvent(StringDecoder.decode(type), StringDecoder.decode(""))
        Objects.requireNonNull(DeviceInfoReporter.getInstance())
        val json = JSONObject()
        var counter = 0
        try {
            json.put(StringDecoder.decode(""), doctorId)
            json.put(StringDecoder.decode(""), isStart)
            json.put(StringDecoder.decode(""), System.currentTimeMillis())
            json.put(StringDecoder.decode(""), if (success) 0 else 1)
            val requestBody = EncodeUtils.signRequestBody(json.toString())
            val request = HttpRequests.newBodyRequest(HttpRequests.resolveUrl(StringDecoder.decode("")))
            val paramName = StringDecoder.decode("")
            val eetBuilder = request
            eetBuilder.put(paramName, requestBody)
            eetBuilder.execute(callback)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        while (counter < 10) {
            counter++
        }
    }

    override fun initPush(application: Application) {
        SecureFlagHolder.initialize(application)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun initAds(application: Application) {
        PushRegistrar.register(
            PrivacyProxy.pushTarget,
            null,
            `PushServiceImpl$registerVivoPushUpdateCallBack$1`()
        )
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun setPrivacyAgreed(application: Application?, isAgreed: Boolean) {
        val channel = ChannelUtils.getChannel(application)
        val userAcq: Boolean =
            CacheStore.getBoolean(StringDecoder.decode(""), false)
        val netMode = if (!NetworkFilter.enabled) 1 else 0
        val productId = StringDecoder.decode("")
        val extraKey = StringDecoder.decode("")
        val appVersion = StringDecoder.decode("")
        val sourceId = StringDecoder.decode("")
        val appName = application?.resources?.getString(R.string.app_name)
        val variant = BuildVariant
        val variantName = StringDecoder.decode(if (variant.isRelease()) "" else "")
        val variantTag = StringDecoder.decode(if (variant.isRelease()) "" else "")
        val deviceTag = DeviceIdentity.fetch()
        val appContextProvider = AppContextProvider(application)
        val flavorName = StringDecoder.decode("")
        val debugMode = NetworkFilter.enabled
        val matchesChannel = if (ChannelUtils.getChannel(application) == StringDecoder.decode("")) 1 else 0
        val list = arrayListOf(StringDecoder.decode(""))
        val channelAppId: String?
        val channelAppKey: String?
        if (channel != StringDecoder.decode("") && channel != StringDecoder.decode("")) {
            channelAppId = null
            channelAppKey = null
        } else {
            channelAppId = if (!TextUtils.isEmpty(StringDecoder.decode(""))) {
                StringDecoder.decode("")
            } else {
                null
            }
            channelAppKey = if (!TextUtils.isEmpty(StringDecoder.decode(""))) {
                StringDecoder.decode("")
            } else {
                null
            }
        }
        val serverHost = StringDecoder.decode("")
        val serverPath = StringDecoder.decode("")
        val map = HashMap<String, List<String>>()
        val fw = AppConfig(
            netMode, userAcq, null, "", productId, "", "", appVersion, channelAppId, channelAppKey, channel, deviceTag,
            appName, null, sourceId, 101, 0, null, null,
            null, appContextProvider, null, null, null, null, null, null, extraKey, null, null, null, null, null, null,
            null, null, true,
            serverHost, serverPath, list, null, false, false, variantName, variantTag, null, null, null, false, null,
            null, flavorName, null, false, debugMode,
            -1, true, false, null, false, 0, null, null, null, null, null, null, null, null, null, null, null, null,
            false, matchesChannel, null, 0, null, true, false, false, map
        )
        ConfigStore2.logEvent(StringDecoder.decode(if (isAgreed) "" else ""), StringDecoder.decode(""))
        if (NetworkFilter.enabled) {
            val channelName = DeviceIdProvider.getDeviceId(application)
            AppContext.record.channel = channelName
        }
        fw.completionListener = ChainedCompletionListener(fw.completionListener)
        if (isAgreed) {
            AppContext.globalContext = application
            if (AppContext.isOldUser()) {
                AppContext.appInfo = fw
                DebugConfig.enabled = fw.isDebug
                DeviceUtils.init(application)
                SdkInitManager.getInstance().start()
                val deviceId = AppContext.getDeviceId()
                if (deviceId != AppContext.appInfo.defaultDeviceId && deviceId != StringDecoder.decode("")) {
                    DeviceIds.refresh(AppContext.globalContext)
                }
                if (!AppContext.isInitCsj) {
                    AppContext.isInitializing = true
                    AppContext.notifyInitChanged()
                }
                if (AppContext.isMainProcess(AppContext.globalContext)) {
                    AppContext.startMainInit()
                }
            }
        } else if (!AppContext.isInitCsj) {
            if (fw.isDebug) {
                val versionText = fw.versionCodeText
                if (!TextUtils.isEmpty(versionText)) {
                    Integer.parseInt(versionText)
                }
            }
            Utils.init(application)
            AppContext.globalContext = application
            DebugConfig.enabled = fw.isDebug
            AppContext.appInfo = fw
            DeviceUtils.init(application)
            val sharedPreferences: SharedPreferences = application!!.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE
            )
            if (sharedPreferences.getLong(StringDecoder.decode(""), 0L) <= 0L) {
                val installKey = StringDecoder.decode("")
                val editor = sharedPreferences.edit()
                editor.putLong(installKey, System.currentTimeMillis())
                editor.commit()
            }
            SystemClock.currentThreadTimeMillis()
            if (AppContext.isOldUser()) {
                // Reflective setup on Android P and above
                if (Build.VERSION.SDK_INT >= 28) {
                    try {
                        Class.forName(StringDecoder.decode("")).getDeclaredConstructor(String::class.java)
                            .isAccessible = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val cls = Class.forName(StringDecoder.decode(""))
                        val declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(""))
                        declaredMethod.isAccessible = true
                        val invoke = declaredMethod.invoke(null)
                        val declaredField = cls.getDeclaredField(StringDecoder.decode(""))
                        declaredField.isAccessible = true
                        declaredField.setBoolean(invoke, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                SdkInitManager.getInstance().start()
                DeviceIds.refresh(AppContext.globalContext)
                if (!AppContext.isInitializing) {
                    AppContext.notifyInitChanged()
                }
                val deviceIdManager = DeviceIdManager.getInstance()
                val context: Context = AppContext.globalContext
                Objects.requireNonNull(deviceIdManager)
                val sdkKey = fw.getDeviceSdkKey()
                if (TextUtils.isEmpty(sdkKey)) {
                    StringDecoder.decode("")
                } else {
                    deviceIdManager.context = context
                    val cachedId = context.getSharedPreferences(StringDecoder.decode(""), 0)
                        .getString(StringDecoder.decode(""), "")
                    if (!TextUtils.isEmpty(cachedId)) {
                        AppContext.record.cachedId = cachedId
                    }
                    Main.init(context, sdkKey)
                    Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""))
                    Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""))
                    deviceIdManager.start()
                }
                if (AppContext.isDebugLogEnabled()) {
                    DebugLog.log("", "", "")
                    StringDecoder.decode(if (fw.netMode == 1) "" else "")
                    StringDecoder.decode(if (fw.isDebug) "" else "")
                    if (fw.netMode == 1 && !fw.isDebug) {
                        StringDecoder.decode("")
                    } else {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }
                    val currentDeviceId = AppContext.getDeviceId()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    if (StringDecoder.decode("") != currentDeviceId) {
                        StringDecoder.decode("")
                    }
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    StringDecoder.decode(if (fw.strategyEnabled) "" else "")
                    if (AppContext.getCachedAndroidId(AppContext.getContext()) != DeviceIds.getAndroidId(
                            AppContext.getContext()
                        )
                    ) {
                        DebugLog.logDetail("", "", "", "")
                    } else {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }
                    TaskRunner.postDelayed(StartupTask.INSTANCE, 5 * 1000L)
                    TaskRunner.postDelayed(RootCheckTask.INSTANCE, 60000L)
                }
                val cacheKey = AdPositionCache.positionCacheKey
                AdSourceIdConfigManager.init()
                val configKeys = AdStrategyManager.pendingKeys
                val configLoader = AdStrategyManager.Holder.INSTANCE
                configLoader.requesting.set(true)
                val cached = AdPositionCache.loadSettings()
                if (cached != null && System.currentTimeMillis() - cached.createdTime < 1800000L && cached.config != null) {
                    configLoader.requesting.set(false)
                    configLoader.applyConfig(cached.config)
                    configLoader.lastSuccessTime = SystemClock.elapsedRealtime()
                    StringDecoder.decode("")
                } else {
                    configLoader.requesting.set(false)
                    configLoader.requestConfig()
                }
                if (AdPositionCache.hasCachedConfig()) {
                    val calendar = Calendar.getInstance()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    val manufacturer: String? = Build.MANUFACTURER
                    val brand = manufacturer?.trim() ?: StringDecoder.decode("")
                    if (StringDecoder.decode("").equals(brand, ignoreCase = true) && hour == 0 && minute >= 0 && minute <= 10) {
                        StringDecoder.decode("")
                        configLoader.lastResponseTime = SystemClock.elapsedRealtime()
                    } else {
                        val lastTime = KeyValueStore.get(StringDecoder.decode(""))
                            .decodeLong(StringDecoder.decode(""))
                        if (lastTime > 0L && System.currentTimeMillis() - lastTime < 7200000L) {
                            StringDecoder.decode("")
                            configLoader.lastResponseTime = SystemClock.elapsedRealtime()
                        } else {
                            configLoader.requestAutoStrategy()
                        }
                    }
                } else {
                    configLoader.requestAutoStrategy()
                }
                if (!TextUtils.isEmpty(fw.getPrimaryAppId())) {
                    fw.registerPlatform(StringDecoder.decode(""), fw.getPrimaryAppId())
                }
                if (!TextUtils.isEmpty(fw.getSecondaryAppId())) {
                    fw.registerPlatform(StringDecoder.decode(""), fw.getSecondaryAppId())
                }
                if (!TextUtils.isEmpty(fw.getTertiaryAppId())) {
                    fw.registerPlatform(StringDecoder.decode(""), fw.getTertiaryAppId())
                }
                if (!TextUtils.isEmpty(fw.getPlatformAppId()) || !TextUtils.isEmpty(fw.getPlatformAppKey())) {
                    fw.registerPlatform(StringDecoder.decode(""), fw.getPlatformAppId(), fw.getPlatformAppKey())
                }
                // Image loader configuration
                val imageContext = AppContext.globalContext
                val displayOptions = ImageOptions.defaultOptions
                val imageLoader = UniversalImageLoader.getInstance()
                val configBuilder = ImageLoaderConfig.Builder(imageContext)
                val diskCache = com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(File(DownloadPaths.DownloadDirType.imageCacheDir), null, com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                if (configBuilder.diskCacheFileNameGenerator != null) {
                    Logger3.printLog(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other")
                }
                configBuilder.diskCache = diskCache
                configBuilder.downloader = SafeStreamLoader(imageContext)
                if (configBuilder.taskExecutor == null) {
                    configBuilder.taskExecutor = CompatUtils.newTaskExecutor(3, 3, configBuilder.tasksProcessingType)
                } else {
                    configBuilder.customExecutor = true
                }
                if (configBuilder.taskExecutorForCachedImages == null) {
                    configBuilder.taskExecutorForCachedImages = CompatUtils.newTaskExecutor(3, 3, configBuilder.tasksProcessingType)
                } else {
                    configBuilder.customExecutorForCachedImages = true
                }
                if (configBuilder.diskCache == null) {
                    if (configBuilder.diskCacheFileNameGenerator == null) {
                        configBuilder.diskCacheFileNameGenerator = com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator()
                    }
                    val builderContext = configBuilder.context
                    val nameGenerator = configBuilder.diskCacheFileNameGenerator
                    val cacheDirectory = CompatUtils.getCacheDirectory(builderContext, false)
                    val imagesDir = File(cacheDirectory, "uil-images")
                    val reserveDir = if (imagesDir.exists() || imagesDir.mkdir()) imagesDir else cacheDirectory
                    val preferredDir = CompatUtils.getCacheDirectory(builderContext, true)
                    configBuilder.diskCache = com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(preferredDir, reserveDir, nameGenerator)
                }
                if (configBuilder.memoryCache == null) {
                    val builderContext = configBuilder.context
                    val activityManager = builderContext.getSystemService("activity") as ActivityManager
                    val memoryClass = activityManager.memoryClass
                    val cacheSize = (if ((builderContext.applicationInfo.flags and 0x100000) != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        memoryClass
                    }) * 1048576 / 8
                    configBuilder.memoryCache = BitmapMemoryCache(cacheSize)
                }
                if (configBuilder.downloader == null) {
                    configBuilder.downloader = com.nostra13.universalimageloader.core.download.BaseImageDownloader(configBuilder.context)
                }
                if (configBuilder.decoder == null) {
                    configBuilder.decoder = com.nostra13.universalimageloader.core.decode.BaseImageDecoder(false)
                }
                if (configBuilder.defaultDisplayImageOptions == null) {
                    configBuilder.defaultDisplayImageOptions = DisplayImageOptions.Builder().build()
                }
                val imageConfig = ImageLoaderConfig(configBuilder)
                synchronized(imageLoader) {
                    if (imageLoader.configuration == null) {
                        Logger3.debug("Initialize ImageLoader with configuration")
                        imageLoader.engine = ImageLoaderEngine(imageConfig)
                        imageLoader.configuration = imageConfig
                    } else {
                        Logger3.printLog(
                            5, null,
                            "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first."
                        )
                    }
                }
                val cacheDirPath = DownloadPaths.DownloadDirType.imageCacheDir
                val logFileName = LogFileConfig.fileName
                val cacheDir = File(cacheDirPath)
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }
                val markerFile = File(cacheDirPath, StringDecoder.decode(""))
                if (!markerFile.exists()) {
                    try {
                        markerFile.createNewFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                SdkConfigStore.save(fw)
                AppContext.isInitCsj = true
                AppContext.isInitializing = false
                val privacyAgreed = PrivacyManager.getInstance().privacyAgreed
                if (AppContext.isDebugLogEnabled()) {
                    if (!privacyAgreed && !PrivacyManager.getInstance().agreedBefore) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    } else {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }
                }
                if (AppContext.isMainProcess(AppContext.globalContext)) {
                    Objects.requireNonNull(AdStatsManager.getInstance(application))
                    val eventJson = JSONObject()
                    try {
                        eventJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        eventJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    (ServiceRegistry.serviceHandlers[IModuleSceneAdService::class.java.canonicalName] as IModuleSceneAdService).trackEvent(
                        StringDecoder.decode(""),
                        eventJson
                    )
                    if (!AppStatsCounter.registered) {
                        AppStatsCounter.registered = true
                        val appStatsCounter = AppStatsCounter.getInstance() as AppStatsCounter
                        Objects.requireNonNull(appStatsCounter)
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        ProcessLifecycleOwner.get().lifecycle.addObserver(
                            `ProcessLifecycleObserver$1`(appStatsCounter)
                        )
                    }
                    TaskRunner.post(AppInitTask(application))
                    val riskTag = ReportRegistry.tag
                    StringDecoder.decode("")
                    ReportRegistry.startTime = SystemClock.elapsedRealtime()
                    val riskBuilder = TDRisk.Builder()
                        .partnerCode(StringDecoder.decode("")).appKey(StringDecoder.decode(""))
                        .country(TDRisk.COUNTRY_CN).disableInstallPackageList()
                        .disableSensor()
                    TaskRunner.post(RiskInitTask(application, riskBuilder))
                    StringDecoder.decode("")
                }
                if (!TextUtils.isEmpty(AppContext.pendingId)) {
                    val pendingId = AppContext.pendingId
                    val initialized = AppContext.isInitCsj
                    if (!initialized) {
                        AppContext.pendingId = pendingId
                    } else {
                        if (!initialized) {
                            throw RuntimeException(StringDecoder.decode(""))
                        }
                        if (!TextUtils.isEmpty(pendingId)) {
                            val appInfo = AppContext.appInfo
                            if (appInfo != null) {
                                appInfo.currentId = pendingId
                            }
                            val holder = ProcessHolder.getInstance(AppContext.globalContext)
                            Objects.requireNonNull(holder)
                            EventBus.getDefault().post(BaseIntWrapper(1))
                            try {
                                val body = JSONObject()
                                body.put(StringDecoder.decode(""), pendingId)
                                holder.client.post(
                                    body,
                                    ProcessCallbackA(holder),
                                    ProcessCallbackB(holder)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    AppContext.pendingId = null
                }
                val versionTag = VersionReporter.tag
                Objects.requireNonNull(AppContext.appInfo)
                StringDecoder.decode("")
                if (AppContext.isDebugLogEnabled()) {
                    val extraFlags = ExtraFlags.flags
                    try {
                        val forName = Class.forName(StringDecoder.decode(""))
                        val method = forName.getDeclaredMethod(StringDecoder.decode(""))
                        method.isAccessible = true
                        val sdkInstance = method.invoke(null)
                        val initMethod = forName.getDeclaredMethod(
                            StringDecoder.decode(""), Application::class.java
                        )
                        initMethod.isAccessible = true
                        initMethod.invoke(sdkInstance, application)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (AppContext.isDebugLogEnabled()) {
                        try {
                            val cachedValue = CoroutineLauncher.getCachedValue(application, StringDecoder.decode(""))
                            val body = JSONObject()
                            try {
                                body.put(StringDecoder.decode(""), AppContext.getCachedAndroidId(AppContext.getContext()))
                                body.put(StringDecoder.decode(""), AppContext.getIdSource())
                                body.put(StringDecoder.decode(""), cachedValue)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            val adService =
                                ServiceRegistry.serviceHandlers[IModuleSceneAdService::class.java.canonicalName] as IModuleSceneAdService
                            val url = DeviceInfoHelper.generateTimestampedKey(
                                if (adService.netMode == 0) StringDecoder.decode("") else StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            val requestBuilder = ServerJsonRequest.builder(application)
                            requestBuilder.url = url
                            requestBuilder.params = body
                            requestBuilder.method = 1
                            requestBuilder.successListener = FileNameFromUrlCallback.instance
                            requestBuilder.errorListener = ErrorLogListener3.INSTANCE
                            (requestBuilder.build() as ServerJsonRequest).sendRequest()
                        } catch (e: Exception) {
                            // Failures here are ignored
                        }
                    }
                }
                val wl = ContentChangeWatcher()
                try {
                    wl.contentResolver = application.contentResolver
                    //注册监听媒体数据库的改变
                    wl.contentResolver.registerContentObserver(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        true, wl.observer
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        DebugConfig.enabled = BuildFlags.debug
        if (!isAgreed) {
            application!!
        }
    }

    override fun loadRemoteConfig(response: IResponse<com.alibaba.fastjson.JSONObject>) {
        Objects.requireNonNull(DeviceInfoReporter.getInstance())
        HttpRequests.newRequest(HttpRequests.resolveUrl(StringDecoder.decode("")))
            .execute(response)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun initCrashReporter(application: Application?) {
        val flag = ConfigFileReader.enabled
        application!!
        val configManager = ConfigManager.getInstance()
        Objects.requireNonNull(configManager)
        val provider = configManager.getProvider(StringDecoder.decode("")) as ConfigProvider?
        provider?.configure(application, false)
    }

    override fun release() {
        val lastReportTime =
            CacheStore.getLong(StringDecoder.decode(""), 0L)
        val now = TimeUtils.getNowMills()
        if (now - lastReportTime > 1000 * 60 * 60 * 12) {
            val key = StringDecoder.decode("")
            CacheStore.mmkv.encode(key, now)
            val reporter = DeviceInfoReporter.getInstance()
            val handler = ReportResponseHandler()
            Objects.requireNonNull(reporter)
            HttpRequests.newRequest(HttpRequests.resolveUrl(StringDecoder.decode("")))
                .execute(handler)
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun clearCache() {
        val lastReportTime =
            CacheStore.getLong(StringDecoder.decode(""), 0L)
        val now = TimeUtils.getNowMills()
        if (now - lastReportTime > 1000 * 60 * 60 * 12) {
            val key = StringDecoder.decode("")
            CacheStore.mmkv.encode(key, now)
            val reporter = DeviceInfoReporter.getInstance()
            val handler = ReportResponseHandler()
            Objects.requireNonNull(reporter)
            HttpRequests.newRequest(HttpRequests.resolveUrl(StringDecoder.decode("")))
                .execute(handler)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun verifyLogin(context: Context, callback: IResponse<Boolean>) {
        ConfigStore2.logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        ConfigManager.getInstance().getReviewService()
            ?.requestReviewStatus(`FiveServiceImpl$requestReviewStatus$1`(callback))
        for (index in 0 until 10) {
        }
    }

    override fun initAnalytics(application: Application) {
        TaskScheduler.runTask(CrashReportInitTask(application))
    }

    override fun setDebugMode(application: Application, isDebug: Boolean) {
        TaskScheduler.runDelayed(
            UmengInitTask(debug = isDebug, application = application),
            3000
        )
    }

    override fun checkPrivacyStatus(callback: IResponse<Boolean>) {
        Objects.requireNonNull(DeviceInfoReporter.getInstance())
        HttpRequests.newRequest(HttpRequests.resolveUrl(StringDecoder.decode("")))
            .execute(callback)
        for (index in 0 until 10) {
        }
    }

}
