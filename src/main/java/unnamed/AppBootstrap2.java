/*
 * Bootstraps an app-level SDK by holding process-wide static state (the Application, init config,
 * flags, cached process name and user session) and exposing static entry points for the host.
 * attachApplication stores the Application and privacy state, and initModules then builds on it:
 * storage init, reflective service registration, log configuration, lifecycle callbacks, cached ad
 * settings and event listeners. So attachApplication must run first and appConfig must be set
 * before initModules. Most other helpers read appConfig lazily and fall back to defaults when it
 * is null, while login, auth preload and startup reporting go through the registered services or
 * singleton managers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.log.LogConfigE;
import com.xiang.yun.common.base.logout.LogoutUiStyle;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.others.EventType;
import com.xiang.yun.encode.AESUtils;
import com.xiang.yun.encode.EncodeUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Map;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap2 {

    /**
     * Set only by attachApplication; getApp falls back to the utility library's Application while
     * this is null.
     */
    public static Application application;
    public static boolean trackingEnabled;
    public static boolean autoReportEnable;
    /**
     * Shared cache for isMainProcess and isAllowedProcess; whichever runs first with an empty
     * value resolves it from the stored Application.
     */
    public static String processName;
    public static boolean initialized;
    public static String appVersion;
    /**
     * Many readers null-check this and use defaults, but initModules, initAuth and reportStartup
     * dereference it and throw if it was never set.
     */
    public static AppInitConfig appConfig;
    public static String channelCode;
    /**
     * Created eagerly so getDeviceId can read deviceId without checking the session for null.
     */
    public static UserSession userSession = new UserSession();

    /**
     * Requires application and appConfig to be set. Steps run in order: storage init, service
     * registration, log config, lifecycle callbacks, report sender, downloader logging, event
     * listener, then restoring ad settings.
     */
    public static void initModules() {
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebug()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        Application ctx = application;
        // Instantiate and register every module service once
        if (ServiceRegistry.serviceHandlers.isEmpty()) {
            // Each entry maps a service key (the interface's canonical name, as the lookups below
            // show) to an implementation class name. Registration runs only while the handler map
            // is empty, so a repeated call skips it but still repeats every later step.
            for (Map.Entry<String, String> entry : ServiceRegistry.serviceNames.entrySet()) {
                String serviceName = entry.getKey();
                String implName = entry.getValue();
                AppInitializer service;
                try {
                    service = (AppInitializer) Class.forName(implName).newInstance();
                } catch (Exception e) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // If the configured class cannot be instantiated, a second name derived from
                    // the service key is tried. If that also fails, startup aborts with
                    // IllegalStateException carrying both names and the cause message.
                    String fallbackName = StringBuilderUtil.appendTo("", new StringBuilder().append(serviceName));
                    try {
                        service = (AppInitializer) Class.forName(fallbackName).newInstance();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        throw new IllegalStateException(StringDecoder.decode("") + fallbackName
                                + StringDecoder.decode("") + serviceName + StringDecoder.decode("") + e1.getMessage());
                    }
                }
                // init runs before the put, so a service whose init throws is never registered.
                service.init(ctx);
                ServiceRegistry.serviceHandlers.put(serviceName, service);
            }
        }
        Objects.requireNonNull(appConfig);
        LogConfigE[] logConfigs;
        try {
            // A static no-arg method is found by reflection and its LogConfigE[] result becomes
            // the enabled log set; any reflection failure passes null instead.
            Method method = Class.forName(StringDecoder.decode(""))
                    .getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            logConfigs = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            logConfigs = null;
        }
        LogConfigManager.InstanceHolder.INSTANCE.resetEnabledLogs(logConfigs);

        // Activity trackers are registered only in the main process, while the report callbacks
        // below are registered in every process.
        boolean mainProcess = isMainProcess(application);
        if (mainProcess) {
            ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(appConfig);
            application.registerActivityLifecycleCallbacks(tracker);
            application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        }
        // The report callbacks attach to the Application returned by the scene-ad service, so that
        // service must have been registered above; a missing entry makes the lookup null and the
        // call throws.
        ReportSender sender = ReportSender.getInstance(AdStatsManager.getInstance(application).appContext);
        sender.eventFilter = new EventFilter(null);
        ((IModuleSceneAdService) ServiceRegistry.serviceHandlers.get(IModuleSceneAdService.class.getCanonicalName()))
                .getApplication().registerActivityLifecycleCallbacks(new ReportLifecycleCallbacks(sender));
        if (mainProcess) {
            AppInitConfig config = appConfig;
            if (config != null) {
                Objects.requireNonNull(config);
            }
        }
        AppInitConfig config = appConfig;
        if (config != null) {
            // The downloader writes to logcat exactly when the config's debug flag is set.
            FileDownloaderLog.sDebugToLogCat = config.debug;
            FlagHolder flagHolder = FlagHolder.InstanceHolder.INSTANCE;
            Objects.requireNonNull(appConfig);
            flagHolder.count = 0;
        }
        CompatUtils.appContext = application.getApplicationContext();
        EventListener wxListener = new EventListener();
        EventDispatcher.getDefault().register(wxListener);
        AdStrategyManager adCacheManager = AdStrategyManager.InstanceHolder.INSTANCE;
        AdSourceIdConfigManager.init();
        String cachedJson = null;
        Map hashMap;
        try {
            String cacheKey = AdCacheKeys.configKey;
            // Cached ad settings are stored as a JSON string under the config key. A parse failure
            // is reported with the raw string attached and then treated as no cache.
            cachedJson = MmkvStore.getMmkv(cacheKey).decodeString(cacheKey, null);
            hashMap = JSON.parseObject(cachedJson, new HashMapTypeReference());
        } catch (Exception e) {
            AdPosResult errorReport = new AdPosResult();
            errorReport.resultInfo = cachedJson;
            errorReport.errorType = StringDecoder.decode("");
            ReportHelper.reportEntity(errorReport);
            hashMap = null;
        }
        // A non-empty map is merged into the strategy settings synchronously. A missing,
        // unparseable or empty cache, such as one holding just {}, schedules an asynchronous
        // refresh instead.
        if (hashMap != null && !hashMap.isEmpty()) {
            adCacheManager.settings.putAll(hashMap);
        } else {
            AsyncExecutor.execute(new AdCacheRefreshTask(adCacheManager));
        }
        Objects.requireNonNull(appConfig);
        Objects.requireNonNull(appConfig);
        if (!PrivacyManager.getInstance().privacyAgreed && !TextUtils.isEmpty(null)) {
            AsyncExecutor.execute(new PrivacyConfigTask(null));
        }
    }

    /**
     * Skipped while the privacy manager reports active. Otherwise the user service logs in by ad
     * header; both callbacks compute values and discard them, so nothing in this class changes
     * with the outcome.
     */
    public static void autoLogin() {
        if (PrivacyManager.getInstance().active) {
            return;
        }
        ((IUserService) ServiceRegistry.serviceHandlers.get(IUserService.class.getCanonicalName()))
                .loginByAdHead(new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                // The listener assumes the service delivers a WxUserLoginResult; any other type
                // throws ClassCastException here.
                WxUserLoginResult userResult = (WxUserLoginResult) o;
                StringDecoder.decode("");
                StringDecoder.decode("");
                userResult.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                userResult.toString();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                error.getMessage();
            }
        });
    }

    /**
     * Returns the config's appKey, or an empty string before appConfig is set.
     */
    public static String getChannelCode() {
        AppInitConfig config = appConfig;
        if (config != null) {
            return config.appKey;
        }
        return "";
    }

    /**
     * Same value as getChannelCode.
     */
    public static String getPlatformKey() {
        return getChannelCode();
    }

    /**
     * Throws IllegalStateException unless login is enabled and NullPointerException if appConfig
     * is unset. After the AuthManager singleton is ensured, exactly one of three branches runs: a
     * stored token, a ready manager with no token, or a first preload.
     */
    public static void initAuth() {
        if (!appConfig.loginEnabled) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        Application app = application;
        AuthManager manager = AuthManager.instance;
        // The manager is created under the class lock and published through AuthManager.instance
        // for later calls.
        if (manager == null) {
            synchronized (AuthManager.class) {
                if (manager == null) {
                    manager = new AuthManager(app);
                    AuthManager.instance = manager;
                }
            }
        }
        Application app2 = application;
        // Completion callback that does nothing
        Runnable onReady = new Runnable() {
            @Override
            public void run() {}
        };
        // With a stored token, that token is applied and a preload with true runs once, guarded by
        // preloadStarted.
        if (!TextUtils.isEmpty(manager.token)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            manager.useToken(manager.token, onReady);
            if (!manager.preloadStarted) {
                manager.preloadStarted = true;
                manager.preload(app2, true, null);
            }
        } else if (manager.ready) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            LoginStateManager.getInstance().setState(4);
            if (!manager.preloadStarted) {
                manager.preloadStarted = true;
                manager.preload(app2, true, null);
            }
        } else if (AuthManager.preloadStartTime == -1L) {
            AuthManager.preloadStartTime = SystemClock.elapsedRealtime();
            manager.preload(app2, false, onReady);
        }
    }

    /**
     * A non-empty session deviceId wins; a null or empty one falls back to DeviceIds.
     */
    public static String getDeviceId(Context context) {
        String field = userSession.deviceId;
        return TextUtils.isEmpty(field) ? DeviceIds.getDeviceId(context) : field;
    }

    /**
     * Must run before initModules. It stores the Application and passes the privacy choice to
     * PrivacyManager with true as the second argument.
     */
    public static void attachApplication(Application app, boolean privacyAgreed) {
        application = app;
        PrivacyManager.getInstance().updateState(privacyAgreed, true);
    }

    /**
     * Lookup order: the config's iconUrl field, then a debug reflective override, then the cached
     * ChannelUtils.channel, then APK metadata, then a zip entry name. A null context skips all
     * lookups, returning the config value or the default.
     */
    public static String getChannelFromApk(Context context) {
        AppInitConfig config = appConfig;
        String channel;
        if (config != null) {
            channel = config.iconUrl;
        } else {
            channel = null;
        }
        if (context != null) {
            // Only in debug builds does a non-null reflective value replace the config value.
            if (isDebug()) {
                String reflectiveChannel = ReflectionUtils.readReflectiveValue();
                if (reflectiveChannel != null) {
                    channel = reflectiveChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                if (!TextUtils.isEmpty(ChannelUtils.channel)) {
                    channel = ChannelUtils.channel;
                } else {
                    ChannelUtils.channel = DeviceInfoHelper.readApkChannel(context);
                    if (TextUtils.isEmpty(ChannelUtils.channel)) {
                        // Fall back to the channel encoded in an entry name inside the APK
                        if (ChannelUtils.channelEntry == null) {
                            synchronized (ChannelUtils.class) {
                                String apkPath = context.getApplicationInfo().sourceDir;
                                String channelNamePrefix = StringDecoder.decode("");
                                ZipFile zipFile = null;
                                try {
                                    zipFile = new ZipFile(apkPath);
                                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                                    while (entries.hasMoreElements()) {
                                        String name = entries.nextElement().getName();
                                        if (name.startsWith(channelNamePrefix)) {
                                            ChannelUtils.channelEntry = name;
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (zipFile != null) {
                                        try {
                                            zipFile.close();
                                        } catch (IOException iOException) {
                                            iOException.printStackTrace();
                                        }
                                    }
                                    if (ChannelUtils.channelEntry == null) {
                                        ChannelUtils.channelEntry = "";
                                    }
                                }
                            }
                        }
                        // Only the second piece of the split entry name is kept, and it must parse
                        // as an integer. For example, a piece of 1024 is cached, abc is cleared to
                        // empty, and a name with no separator leaves the channel empty.
                        String[] arrayOfString = ChannelUtils.channelEntry.split(StringDecoder.decode(""));
                        ChannelUtils.channel = "";
                        if (arrayOfString.length >= 2) {
                            ChannelUtils.channel = arrayOfString[1];
                        }
                        try {
                            Integer.parseInt(ChannelUtils.channel);
                        } catch (Exception e) {
                            ChannelUtils.channel = "";
                        }
                    }
                    channel = ChannelUtils.channel;
                }
            }
        }
        // An empty result is replaced by a fixed decoded default, so callers never receive null.
        return TextUtils.isEmpty(channel) ? StringDecoder.decode("") : channel;
    }

    /**
     * Does nothing unless tracking is enabled. Sends one POST (method 1) with an empty JSON body
     * to a test or production URL, chosen by the config's testEnvironment flag.
     */
    public static void reportStartup() {
        if (!trackingEnabled) {
            StringDecoder.decode("");
            return;
        }
        PreloadManager holder = PreloadManager.SingletonHolder.INSTANCE;
        // compareAndSet lets only one caller per process send the request, even under concurrent
        // calls. The flag is not reset here, so later calls do not resend after a failure.
        if (holder.initialized.compareAndSet(false, true)) {
            if (isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            ConfigLoader configLoader = ConfigLoader.getInstance(getApp());
            PreLoadCallback callback = new PreLoadCallback(holder, true);
            ApiUrlBuilder urlBuilder = configLoader.urlBuilder;
            StartupSuccessListener successListener = new StartupSuccessListener(callback);
            ErrorMessageListener errorListener = new ErrorMessageListener(callback);
            Objects.requireNonNull(urlBuilder);
            String url = appConfig.testEnvironment ? urlBuilder.buildUrl(StringDecoder.decode(""))
                    : urlBuilder.buildUrl(StringDecoder.decode(""));
            JSONObject body = new JSONObject();
            BaseRequest.Builder builder = ServerJsonRequest.builder(getApp());
            builder.url = url;
            builder.params = body;
            builder.successListener = successListener;
            builder.errorListener = errorListener;
            builder.method = 1;
            // With Volley's backoff multiplier of 1.0, each retry doubles the timeout, so attempts
            // time out at 30, 60, 120 and 240 seconds across the 3 retries.
            builder.retryPolicy = new DefaultRetryPolicy(30000, 3, 1.0F);
            ((ServerJsonRequest) builder.build()).sendRequest();
        } else {
            StringDecoder.decode("");
        }
    }

    /**
     * Mirrors the PrivacyManager active flag, which also makes autoLogin return early.
     */
    public static boolean isActive() {
        return PrivacyManager.getInstance().active;
    }

    /**
     * Returns false only when the process name, after a regex replacement, equals an entry of
     * permissionNames. An unresolved name or any exception yields true.
     */
    public static boolean isAllowedProcess() {
        try {
            Application app = application;
            if (TextUtils.isEmpty(processName)) {
                processName = AppUtils2.getProcessName(app);
            }
            String currentProcess = processName;
            if (currentProcess != null) {
                String simpleProcessName = currentProcess.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
                String[] processes = PermissionConstants.permissionNames;
                for (String s : processes) {
                    if (s.equals(simpleProcessName)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static Application getApp() {
        Application app = application;
        return app == null ? Utils.getApp() : app;
    }

    /**
     * The process name is resolved from the stored Application, not the argument; only the
     * argument's package name is used for the comparison.
     */
    public static boolean isMainProcess(Context app) {
        Application current = application;
        if (TextUtils.isEmpty(processName)) {
            processName = AppUtils2.getProcessName(current);
        }
        return TextUtils.equals(processName, app.getPackageName());
    }

    /**
     * The event is dropped only when both initialized and trackingEnabled are false; either flag
     * alone lets it through.
     */
    public static void trackEvent(String eventName, JSONObject params) {
        if (!initialized && !trackingEnabled) {
            StringDecoder.decode("");
            return;
        }
        AnalyticsTracker.InstanceHolder.INSTANCE.track(EventType.TRACK, eventName, params);
    }

    /**
     * Null when no activity has been recorded or the referenced activity has been
     * garbage-collected.
     */
    public static Activity getTopActivity() {
        WeakReference<Activity> topActivity = ActivityLifecycleTracker.currentActivity;
        return topActivity == null ? null : topActivity.get();
    }

    /**
     * With config settings present, the device-info JSON is used and the two encrypted device-id
     * fields are added only if absent, keeping existing values. Otherwise a minimal object is
     * built with the app key, a fixed value and both encrypted ids. An empty device id stores
     * empty strings.
     */
    public static JSONObject buildDeviceParams() {
        AppInitConfig config = appConfig;
        if (config != null) {
            AdSourceType2 cfg = config.settings;
            if (cfg != null) {
                JSONObject params = AnimationUtil.buildDeviceInfoJson(cfg.value);
                String deviceId = DeviceIds.getDeviceId(application);
                try {
                    if (!params.has(StringDecoder.decode(""))) {
                        String encoded = !TextUtils.isEmpty(deviceId) ? EncodeUtils.encryptAesWeb(deviceId) : "";
                        params.put(StringDecoder.decode(""), encoded);
                    }
                    if (!params.has(StringDecoder.decode(""))) {
                        String encrypted = !TextUtils.isEmpty(deviceId) ? AESUtils.encrypt(deviceId) : "";
                        params.put(StringDecoder.decode(""), encrypted);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        }
        JSONObject params = new JSONObject();
        String deviceId;
        try {
            deviceId = DeviceIds.getDeviceId(application);
            // With no config, the app key value is null, and org.json's put removes the key
            // instead of storing null. If this block throws, the partially filled object is
            // returned without the id fields.
            params.put(StringDecoder.decode(""), config != null ? config.appKey : null);
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
            return params;
        }
        try {
            String encrypted = !TextUtils.isEmpty(deviceId) ? AESUtils.encrypt(deviceId) : "";
            params.put(StringDecoder.decode(""), encrypted);
            String encoded = !TextUtils.isEmpty(deviceId) ? EncodeUtils.encryptAesWeb(deviceId) : "";
            params.put(StringDecoder.decode(""), encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Does nothing unless tracking is enabled. Launches a page with JSON combining the version
     * label and app name plus a true flag; failures are printed and never thrown.
     */
    public static void showAppInfo(Activity activity) {
        if (!trackingEnabled) {
            StringDecoder.decode("");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""),
                    DeviceInfoHelper.getVersionLabel() + StringDecoder.decode("")
                    + AppUtils.getAppName());
            data.put(StringDecoder.decode(""), true);
            jSONObject.put(StringDecoder.decode(""), data);
            PageLauncher.launch(activity, jSONObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LogoutUiStyle getLogoutUiStyle() {
        return LogoutUiStyle.Default;
    }

    /**
     * Uses the stored Application; before attachApplication it is null, so only the config value
     * or the default can be returned.
     */
    public static String getChannel() {
        return getChannelFromApk(application);
    }

    /**
     * Treats a missing config as a non-debug build.
     */
    public static boolean isDebug() {
        AppInitConfig config = appConfig;
        if (config == null) {
            return false;
        }
        return config.debug;
    }

    public interface Listener {}
}
