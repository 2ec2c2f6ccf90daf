/*
 * Starts the Sensors Analytics SDK when a boolean consent state is reported. It picks a server
 * URL, either turns data collection off or identifies the user, starts the SDK, and writes
 * one-time profile fields and common event properties. It then sets event callbacks, logging,
 * auto-tracking and install tracking, and posts a start task.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 数据收集初始化器。
 */
public final class SensorsInitializer implements BooleanCallback {

    /**
     * Single shared instance; the class keeps no fields of its own.
     */
    public static final SensorsInitializer INSTANCE = new SensorsInitializer();

    @Override
    public final void onChanged(boolean agreed) {
        final boolean loggedIn = AccountState.isLoggedIn();
        // Mode 0 disables data collection and mode 1 identifies the user. Logged in and agreed
        // gives 0, privacy not agreed always gives 0, and otherwise, for example logged out with
        // privacy agreed, the result is 1.
        final int mode = loggedIn && agreed || !AccountState.isPrivacyAgreed() ? 0 : 1;
        final Application app = AppBootstrap.application;
        // The same flag switches SDK logging both in the options and again after start.
        final boolean debuggable = NetworkFilter.enabled;

        SAConfigOptions options = new SAConfigOptions(
                NetworkFilter.isNetworkRestricted() ?
                        ConfigManager.getInstance().getAppConfig().getReleaseServerUrl() :
                        ConfigManager.getInstance().getAppConfig().getDebugServerUrl())
                .enableHeatMap(true)
                .enableLog(debuggable);

        if (mode != 0) {
            SensorsHelper.identifyUser(app);
        } else {
            options.disableDataCollect();
        }

        SensorsDataAPI.startWithConfigOptions(app, options);

        String channelId = ChannelUtils.getChannel(app);

        // Any exception while building or sending these JSON objects is swallowed so the later SDK
        // calls still run; a failure before registerSuperProperties leaves the common properties
        // unregistered.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), ConfigManager.getInstance().getAppConfig().getAppKey());
            jsonObject.put(StringDecoder.decode(""), channelId);
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppName());

            // The profile is sent only while the stored flag is true, with true as the default
            // when the flag is absent; the flag is then stored as false, so this happens once
            // until storage is cleared.
            if (MmkvStore.getSensorsKeyBoolean(SensorsHelper.sensorsKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
                MmkvStore.mmkv.encode(SensorsHelper.sensorsKey, false);
            }

            //注册sa公共属性
            JSONObject jsonObject_sa = new JSONObject();
            jsonObject_sa.put(StringDecoder.decode(""), ConfigManager.getInstance().getAppConfig().getAppKey());
            jsonObject_sa.put(StringDecoder.decode(""), channelId);
            // True only when CommonUtils.getEmptyStringOrNull() returns a non-empty string.
            jsonObject_sa.put(StringDecoder.decode(""), TextUtils.isEmpty(CommonUtils.getEmptyStringOrNull()) ? false : true);
            jsonObject_sa.put(StringDecoder.decode(""), ConfigManager.getInstance().getPlatform().getPrdId());
            jsonObject_sa.put(StringDecoder.decode(""), AccountState.getUserId());
            jsonObject_sa.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            jsonObject_sa.put(StringDecoder.decode(""), channelId);
            jsonObject_sa.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject_sa.put(StringDecoder.decode(""), ConfigManager.getInstance().getPlatform().getAppVersionName());
            jsonObject_sa.put(StringDecoder.decode(""), ConfigManager.getInstance().getPlatform().getAppId());
            jsonObject_sa.put(StringDecoder.decode(""), DeviceInfo.getOsVersion());

            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject_sa);
        } catch (Exception e) {
        }

        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new TrackEventCallback(app));

        SensorsDataAPI.sharedInstance().addEventListener(new TrackEventListener());

        // 是否开启日志
        SensorsDataAPI.sharedInstance().enableLog(debuggable);

        // 开启AutoTrack功能
        try {
            // A failure while enabling auto-tracking is printed and does not stop install tracking
            // or the start task.
            ArrayList<SensorsDataAPI.AutoTrackEventType> eventTypes = new ArrayList<>();
            eventTypes.add(SensorsDataAPI.AutoTrackEventType.APP_START);               // $AppStart
            eventTypes.add(SensorsDataAPI.AutoTrackEventType.APP_END);                 // $AppEnd
            eventTypes.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);         // $AppViewScreen
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypes);

            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
        // Android ReactNative 全埋点: the served SDK (6.2.0) has no such switch on SensorsDataAPI
        // 开启点击分析: in the served SDK, SAConfigOptions.enableHeatMap(true) above
        SensorsHelper.hookSensorsProxy();
        SensorsHelper.hookSensorsProxy();
        // new Handler() binds to the calling thread's Looper, so this needs a thread with a
        // Looper; AppStartTask runs later on that thread's queue, after onChanged returns.
        new Handler().post(new AppStartTask());
    }
}
