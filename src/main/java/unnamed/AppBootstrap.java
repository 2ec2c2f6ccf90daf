/*
 * Startup sequence held in static state. onAppStart runs once per process. In the main process it
 * stores the cold-boot time, attaches the application when no token exists, turns the controller's
 * privacy flag on and, for a logged-in user, calls startAsyncInit. startAsyncInit either waits on
 * a callback that may run initComponents and push setup or, without a login, fetches remote
 * config. application and appController must be set before onAppStart, whose main-process path
 * dereferences both.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.application.functions.sync.SelfManager;
import com.blankj.utilcode.util.LogUtils;
import com.telravik.tool.network.response.IResponse;

public class AppBootstrap {
    public static Application application = null;
    public static boolean launched = false;
    public static boolean initStarted = false;
    public static String sessionKey = StringDecoder.decode("");
    public static boolean deferredDone = false;

    public static long intervalMillis = 1000 * 60 * 15;  // 15分钟

    public static AppInitializer2 appController = null;
    public static String getWakeFrom() {
        String wakeFrom = null;
        try {
            wakeFrom = SelfManager.getWakeFrom();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return wakeFrom;
    }

    public static void initComponents() {
        // Runs the deferred SDK setup only while deferredDone is false and then sets the flag, so
        // later calls do nothing until onAppStart clears it; the privacy flag is switched off
        // before ads and analytics start.
        if (appController!=null && application!=null && deferredDone ==false) {
            appController.setPrivacyAgreed(application, false);
            appController.release();
            SensorsHelper.identifyUser(application);
            appController.initAds(application);
            appController.setDebugMode(application, false);
            appController.initAnalytics(application);
            deferredDone = true;
        }
    }


    public static void onAppStart() {
        LogUtils.e(StringDecoder.decode(""),StringDecoder.decode(""));
        // launched is never reset in this class, so a repeat call returns here.
        if (launched) {
            return;
        }
        launched = true;
        initStarted = true;
        // The main process is the one named after the package; every other process only takes the
        // else branch.
        boolean isAlive = AppUtils2.getProcessName(application).equals(application.getPackageName());
        if (isAlive) {
            long coldBootTime = System.currentTimeMillis();
            MmkvStore2.mmkv.encode(sessionKey, coldBootTime);

            if (TextUtils.isEmpty(AccountState.getToken())) {
                AppBootstrap2.attachApplication(application, true);
            }

            CompatUtils.callbackWhenAllowed(SensorsInitializer.INSTANCE);

                appController.setPrivacyAgreed(application, true);
                TaskScheduler.schedule(NoOpRunnable2.INSTANCE, 13000L);

            // Cleared so that startAsyncInit, called next when a login flag is stored, is not
            // stopped by its deferredDone check.
            deferredDone = false;
            if (MmkvStore2.getBoolean(AccountState.loggedInKey, false)) {
                startAsyncInit();
            }
        } else {
            // Secondary processes only register the config-change callback, and only with a token
            // and an active login.
            if (!TextUtils.isEmpty(AccountState.getToken()) && AccountState.isLoggedIn()) {
                CompatUtils.callbackWhenAllowed(ConfigChangeListener.INSTANCE);
            }
        }
    }

    /** Asks the app controller whether the privacy-bound steps (the IMEI permission) are due; without one, they are not. */
    public static void bindPrivacyInitializer(IResponse<Boolean> callback) {
        if (appController != null) appController.checkPrivacyStatus(callback);
        else callback.onSuccess(false);
    }

    public static void startAsyncInit() {
        // Once initComponents has run, the whole async init is skipped.
        if (deferredDone) {
            return;
        }
        if (!TextUtils.isEmpty(AccountState.getToken()) && AccountState.isLoggedIn()) {
            ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            CompatUtils.callbackWhenAllowed(new BooleanCallback() {
                @Override
                public void onChanged(boolean shouldStart) {
                    // A true result only logs; a false one clears the controller cache, runs
                    // initComponents and, when no session is active, posts push setup through
                    // TaskScheduler.
                    if (shouldStart) {
                        ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                        appController.clearCache();
                        initComponents();
                        AccountState.isSessionActive();
                        if (!AccountState.isSessionActive()) {
                            TaskScheduler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                                    appController.initPush(application);
                                }
                            });

                        }

                    }
                }
            });
        } else {
            ConfigStore2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            // Without a login, the channel code comes from the device ID when
            // NetworkFilter.enabled is set, debug mode is switched on and remote config is fetched
            // with ApiResponseHandler as its callback.
            if (NetworkFilter.enabled) {
                String channelCode = DeviceIdProvider.getDeviceId(application);
                AppBootstrap2.userSession.channelCode = channelCode;
            }
                appController.setDebugMode(application, true);
            ApiResponseHandler iChostSession = ApiResponseHandler.INSTANCE;
            ConfigManager.getInstance().fetchConfig(iChostSession, false);
        }

    }
}
