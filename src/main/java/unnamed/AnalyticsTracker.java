/*
 * Collects device and app properties and sends analytics events through ApiClient, gated by
 * PrivacyManager. When PrivacyManager is active, the constructor skips reading the device id and
 * building the property map, and trackEvent only queues events in pendingEvents. Otherwise track
 * events are built in one JSONObject and posted encrypted: first the fixed device map, then the
 * stored session JSON from sessionManager, then the caller's properties, then process and same-day
 * fields. Profile events copy only the caller's properties and post them as plain or flagged JSON.
 * isSameDay reads its stored date through preferences.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Its sharedTask preferences hold the date string that isSameDay compares against.
     */
    public final ConnectionHolder preferences;
    /**
     * Read-only device map from buildDeviceInfo; stays null if PrivacyManager was active at
     * construction.
     */
    public Map<String, Object> superProperties;
    public final LocalJsonStore sessionManager;
    public SimpleDateFormat dateFormat;
    public String deviceId = null;
    /**
     * Holds events raised while PrivacyManager is active; created on first use.
     */
    public List<QueuedEvent> pendingEvents;
    public static final String tag = StringDecoder.decode("");
    public static final String LocationConfig = "location_config";

    /** The tracker's start options; the app starts it with none. */
    public static class Options {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE with null options the first time this class is
     * touched.
     */
    public static class InstanceHolder {
        public static final AnalyticsTracker INSTANCE = new AnalyticsTracker(null);
    }

    public AnalyticsTracker(Options options) {
        PrivacyManager manager = PrivacyManager.getInstance();
        // The device id must be set before buildDeviceInfo, which adds it to the map only when it
        // is non-empty.
        if (!manager.active) {
            deviceId = DeviceIds.getAndroidId(AppBootstrap2.getApp());
            superProperties = buildDeviceInfo();
        }
        sessionManager = new LocalJsonStore();
        preferences = new ConnectionHolder();
    }

    /**
     * Returns true when no date is stored yet. Otherwise it formats time with a lazily created
     * SimpleDateFormat in the default locale and compares the result to the stored string.
     */
    public final boolean isSameDay(long time) {
        PreferenceStore3 preferenceStore = this.preferences.sharedTask;
        String key = StringDecoder.decode("");
        String strTime = preferenceStore.prefs.getString(key, "");
        if (TextUtils.isEmpty(strTime)) {
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        return strTime.equals(dateFormat.format(time));
    }

    /**
     * Each lookup may fail on its own. A missing SDK service or package info just leaves those
     * entries out, and empty or null OS and model values get decoded fallbacks.
     */
    public final Map<String, Object> buildDeviceInfo() {
        Map<String, Object> devices = new HashMap<>();
        devices.put(StringDecoder.decode(""), StringDecoder.decode(""));

        try {
            // If the service isn't registered the cast value is null, and the NullPointerException
            // is swallowed below.
            IModuleSceneAdService service = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
            devices.put(StringDecoder.decode(""), service.getSDKVersionName());
            devices.put(StringDecoder.decode(""), service.getSDKVersionCode());
        } catch (Exception e) {

        }

        String key = StringDecoder.decode("");
        String os = Build.VERSION.RELEASE;
        if (os == null) {
            os = StringDecoder.decode("");
        }
        devices.put(key, os);

        devices.put(StringDecoder.decode(""), DeviceUtils.getManufacturerName());
        String strModel = Build.MODEL;
        if (TextUtils.isEmpty(strModel)) {
            devices.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            devices.put(StringDecoder.decode(""), strModel.trim());
        }

        try {
            PackageInfo info = AppBootstrap2.getApp().getPackageManager().getPackageInfo(AppBootstrap2.getApp().getPackageName(), 0);
            devices.put(StringDecoder.decode(""), info.versionName);
        } catch (Exception e) {
            StringDecoder.decode("");
        }

        // The DisplayMetrics size is the starting value, because it can exclude system bars, and
        // the real display size replaces it below.
        DisplayMetrics metrics = AppBootstrap2.getApp().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager manager = (WindowManager) AppBootstrap2.getApp().getSystemService(StringDecoder.decode(""));
            Display display = manager.getDefaultDisplay();
            int rotation = display.getRotation();
            Point point = new Point();
            display.getRealSize(point);
            width = point.x;
            height = point.y;

            // The rotation and real size go to DeviceUtils so the two entries are chosen by
            // orientation.
            devices.put(StringDecoder.decode(""), DeviceUtils.selectForOtherMode(rotation, width, height));
            devices.put(StringDecoder.decode(""), DeviceUtils.selectForMode(rotation, width, height));
        } catch (Exception e) {
            // If the code above throws, the entries get the width and height as last assigned: the
            // metrics values, or the real size if getRealSize already finished.
            devices.put(StringDecoder.decode(""), width);
            devices.put(StringDecoder.decode(""), height);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            devices.put(StringDecoder.decode(""), deviceId);
        }

        // Wrapped as unmodifiable so later events can't change the shared properties.
        return Collections.unmodifiableMap(devices);
    }

    public final void track(EventType type, String name, JSONObject properties) {
        trackEvent(type, name, properties, null, null);
    }

    /**
     * Only JSONException is caught and printed; other failures reach the caller. The listeners are
     * used only for profile events.
     */
    public final void trackEvent(EventType type, String name, JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        PrivacyManager manager = PrivacyManager.getInstance();
        if (manager.active) {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }

            // The add is locked on the list so concurrent callers don't corrupt it. The event is
            // queued and the method returns without sending.
            synchronized (pendingEvents) {
                pendingEvents.add(new QueuedEvent(type, name, properties));
                return;
            }
        }

        try {
            if (type.isTrack()) {
                JSONObject eventJson = new JSONObject(superProperties);
                // The session store is read under its own lock so the read doesn't overlap other
                // access to it.
                synchronized (sessionManager) {
                    JSONObject sessionJson = sessionManager.loadJson();
                    DeviceUtils.copyJsonFields(sessionJson, eventJson);
                }
                DeviceUtils.copyJsonFields(properties, eventJson);

                AppBootstrap2.getApp();
                String process = CoroutineLauncher.getCurrentProcess();
                // One field is a boolean for whether the current process name equals a decoded
                // name, and the next holds the name itself.
                eventJson.put(StringDecoder.decode(""), process.equals(StringDecoder.decode("")));
                eventJson.put(StringDecoder.decode(""), process);

                long timestamp = System.currentTimeMillis();
                eventJson.put(StringDecoder.decode(""), isSameDay(timestamp));
                // A field is set from the device map only when both decoded-key checks pass.
                if (eventJson.has(StringDecoder.decode("")) && superProperties.containsKey(StringDecoder.decode(""))) {
                    eventJson.put(StringDecoder.decode(""), superProperties.get(StringDecoder.decode("")));
                }

                ApiClient.getInstance().postEncrypted(name, eventJson);
            } else if (type.isProfile()) {
                JSONObject sendJson = new JSONObject();
                DeviceUtils.copyJsonFields(properties, sendJson);
                // Any profile type other than these two is built but never sent.
                if (type == EventType.PROFILE_SET) {
                    ApiClient.getInstance().postJson(sendJson, listener, errorListener);
                } else if (type == EventType.PROFILE_SET_ONCE) {
                    ApiClient.getInstance().postFlagged(sendJson, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the type, name and properties of an event that was raised while PrivacyManager was
     * active.
     */
    public class QueuedEvent {
        public String name;
        public EventType type;
        public JSONObject properties;

        public QueuedEvent(EventType type, String name, JSONObject properties) {
            this.type = type;
            this.name = name;
            this.properties = properties;
        }
    }
}
