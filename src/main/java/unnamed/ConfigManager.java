package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;

/**
 * The device's standing with the app's server: the activation result (kept for the day), the config
 * and user info calls, and the app's identity as the analytics and SDK layers ask for it.
 */
public class ConfigManager {
    private static volatile ConfigManager instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PreferenceStore3 prefsStore = new PreferenceStore3(Utils.getApp(), "config_manager");
    /** Whether an activation result is at hand (lastResult, fetched at lastFetchTime). */
    public boolean hasResult;
    public DeviceActivateBean lastResult;
    public long lastFetchTime;
    public boolean loginBlocked;
    public boolean tokenValid;
    /** The minute past midnight at which this device refreshes its user info. */
    public int refreshMinute;
    public String cachedToken;
    /** Told the activation result once a refresh brings it. */
    public ActivateListener pendingCallback;

    public interface ActivateListener {
        void onResult(DeviceActivateBean result);
    }

    /** Hands a config result back to its manager. */
    public static class ScheduleCallback {
        public final ConfigManager manager;

        public ScheduleCallback(ConfigManager manager) {
            this.manager = manager;
        }
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) instance = new ConfigManager();
            }
        }
        return instance;
    }

    public boolean isSameDay(long first, long second) {
        return Clock.isSameDay(first, second);
    }

    public boolean isLoggedIn() {
        return AccountState.isLoggedIn();
    }

    public void onLoginResult(boolean success) {
        tokenValid = success;
        if (success) cachedToken = AccountState.getToken();
    }

    /** Asks the server for the device's activation; the reason says what asked. */
    public void scheduleRefresh(int reason) {
        RequestBuilder request = CommonUtils.createRequest(CommonUtils.prefixWithNetworkMode(""));
        request.put("reason", reason);
        request.put("token", AccountState.getToken());
        request.execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object result) {
                DeviceActivateBean bean = result == null ? null : JSON.parseObject(String.valueOf(result), DeviceActivateBean.class);
                if (bean == null) bean = new DeviceActivateBean();
                bean.valid = true;
                applyConfigResult(ConfigManager.this, bean);
            }

            @Override
            public void onFailure(String code, String message) {
                DeviceActivateBean bean = new DeviceActivateBean();
                bean.status = -1;
                applyConfigResult(ConfigManager.this, bean);
            }
        });
    }

    /** Keeps a config result and tells whoever waits for the activation. */
    public static void applyConfigResult(ConfigManager manager, ConfigBean result) {
        if (result instanceof DeviceActivateBean) {
            DeviceActivateBean bean = (DeviceActivateBean) result;
            if (result.valid) {
                manager.lastResult = bean;
                manager.lastFetchTime = System.currentTimeMillis();
                manager.hasResult = true;
                if (bean.token != null && !bean.token.isEmpty()) manager.cachedToken = bean.token;
            }
            ActivateListener callback = manager.pendingCallback;
            manager.pendingCallback = null;
            if (callback != null) manager.mainHandler.post(() -> callback.onResult(bean));
        }
    }

    /** Fetches the app's config; the listener gets it (an empty one when the call fails). */
    public void fetchConfig(ResultListener listener, boolean force) {
        RequestBuilder request = CommonUtils.createRequest(CommonUtils.prefixWithNetworkMode(""));
        request.put("force", force);
        request.execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object result) {
                ConfigBean bean = result == null ? null : JSON.parseObject(String.valueOf(result), ConfigBean.class);
                if (bean == null) bean = new ConfigBean();
                bean.valid = true;
                if (listener != null) listener.onEvent(bean);
            }

            @Override
            public void onFailure(String code, String message) {
                if (listener != null) listener.onEvent(new ConfigBean());
            }
        });
    }

    /** Refreshes the user's info (the activation) for today. */
    public void requestUserInfo() {
        scheduleRefresh(2);
    }

    /** Sends a log line to the server. */
    public void uploadEvent(int code, String message) {
        RequestBuilder request = CommonUtils.createRequest(CommonUtils.prefixWithNetworkMode(""));
        request.put("code", code);
        request.put("message", message);
        request.execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public Object getProvider(String path) {
        try {
            return ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            return null;
        }
    }

    public ReviewService getReviewService() {
        try {
            return ARouter.getInstance().navigation(ReviewService.class);
        } catch (Exception e) {
            return null;
        }
    }

    public UserConfig getUserConfig() {
        return new UserConfig();
    }

    public PkgConfig getPkgConfigBean() {
        return new PkgConfig();
    }

    public PkgConfig getPlatform() {
        return new PkgConfig();
    }

    public AnalyticsConfig getAppConfig() {
        return new AnalyticsConfig();
    }

    public static class UserConfig {
        public String getUserId() {
            return AccountState.getUserId();
        }
    }

    /** The app's product, channel and version. */
    public static class PkgConfig {
        public String getPrdId() {
            AppConfig info = CommonUtils.appInfo;
            return info != null && info.productId != null ? info.productId : "";
        }

        public String getDefaultChannel() {
            return AppContext.getChannelCode();
        }

        public String getAppVersionName() {
            return AppUtils.getAppVersionName();
        }

        public String getAppId() {
            return AppUtils.getAppPackageName();
        }
    }

    /** Where analytics go: no analytics server here. */
    public static class AnalyticsConfig {
        public String getReleaseServerUrl() {
            return "";
        }

        public String getDebugServerUrl() {
            return "";
        }

        public String getAppKey() {
            AppConfig info = CommonUtils.appInfo;
            return info != null && info.sourceId != null ? info.sourceId : "";
        }
    }
}
