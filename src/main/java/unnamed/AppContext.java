package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

/** The app's context and the state of the SDK layer's start-up (appInfo, context and application are CommonUtils'). */
public class AppContext extends CommonUtils {
    public static Context globalContext;
    public static boolean isInitCsj;
    public static boolean isInitializing;
    public static String pendingId;
    public static final Record record = new Record();

    /** The channel read from the package, and the device id cached by the device-id SDK. */
    public static class Record {
        public String channel;
        public String cachedId;
    }

    public static Application getApp() {
        return globalContext instanceof Application ? (Application) globalContext : application;
    }

    public static Application getApplication() {
        return getApp();
    }

    public static Context getContext() {
        return globalContext != null ? globalContext : context;
    }

    public static boolean isDebug() {
        return DebugConfig.debugEnabled;
    }

    public static boolean isDebugLogEnabled() {
        return DebugConfig.debugEnabled;
    }

    public static String getChannelCode() {
        if (!TextUtils.isEmpty(record.channel)) return record.channel;
        return appInfo != null && appInfo.channel != null ? appInfo.channel : "";
    }

    /** The Android id as first seen on this install. */
    public static String getCachedAndroidId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_context", Context.MODE_PRIVATE);
        String id = prefs.getString("android_id", null);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            prefs.edit().putString("android_id", id == null ? "" : id).apply();
        }
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(record.cachedId)) return record.cachedId;
        return getCachedAndroidId(getContext());
    }

    public static String getIdSource() {
        return TextUtils.isEmpty(record.cachedId) ? "android_id" : "sdk";
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /** A user who consented to the privacy terms: the SDK layer starts in full only then. */
    public static boolean isOldUser() {
        return PrivacyManager.getInstance().privacyAgreed;
    }

    /** Tells the app that the SDK layer's start-up state changed. */
    public static void notifyInitChanged() {
        EventBusHelper.post("app_context_init", isInitCsj);
    }

    public static void startMainInit() {
        isInitialized = true;
        notifyInitChanged();
    }
}
