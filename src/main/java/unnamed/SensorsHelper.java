/*
 * Wraps the Sensors Analytics SDK: it identifies the user, registers a super property, tracks
 * named events and reads a cached string list stored as JSON in CacheStore. hookSensorsProxy
 * reflectively gets an SDK instance through a static method and puts a SensorsAnalyticsProxy
 * around it into each entry of a static map. State lives in static fields, so the identity string
 * and the list persist for the process.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsHelper {
    public static final String sensorsKey = StringDecoder.decode("");
    public static boolean enabled;
    public static List<String> cachedList;

    static {
        StringDecoder.decode("");
        new ArrayList<>();
        Pattern.compile(StringDecoder.decode(""), 2);
        enabled = true;
        cachedList = new ArrayList<>();
    }

    public static void identifyUser(Context context) {
        String str;
        SensorsDataAPI sharedInstance = SensorsDataAPI.sharedInstance();
        // The identity string is computed once and then reused from AnimationUtil.cachedValue.
        if (!TextUtils.isEmpty(AnimationUtil.cachedValue)) {
            str = AnimationUtil.cachedValue;
        } else {
            String userId = ConfigManager.getInstance().getUserConfig().getUserId();
            // Without a user id, the identity is the package product id between two decoded parts;
            // with one, it is the user id followed by the device id.
            if (TextUtils.isEmpty(userId)) {
                str = StringDecoder.decode("") + ConfigManager.getInstance().getPkgConfigBean().getPrdId() + StringDecoder.decode("");
            } else {
                str = StringUtils2.newBuilderWith(userId).append(DeviceIds.getDeviceId(context)).toString();
            }
            AnimationUtil.cachedValue = str;
        }
        sharedInstance.identify(str);
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    public static List<String> getCachedList() {
        // A non-empty list is returned as is; an empty one makes each call parse the stored text
        // from CacheStore again.
        if (CollectionUtils.isNotEmpty(cachedList)) {
            return cachedList;
        }
        cachedList = JSON.parseArray(CacheStore.getString(StringDecoder.decode("")), String.class);
        return cachedList;
    }

    public static void registerSuperProperty(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), str);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces every value of a reflected static map by a SensorsAnalyticsProxy.
     */
    public static void hookSensorsProxy() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(""), String.class, JSONObject.class);
            declaredMethod.setAccessible(true);
            // A static no-argument method of the same class is invoked to get the instance that
            // each proxy wraps.
            Object invoke = cls.getDeclaredMethod(StringDecoder.decode(""), new Class[0]).invoke(null, new Object[0]);
            Field declaredField = Class.forName(StringDecoder.decode("")).getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            if (obj instanceof Map) {
                Map map = (Map) obj;
                Set<Object> keySet = map.keySet();
                // Putting values for existing keys while iterating replaces values only, so the
                // key set keeps its shape; each key gets its own new proxy.
                for (Object obj2 : keySet) {
                    map.put(obj2, new SensorsAnalyticsProxy((SensorsDataAPI) invoke));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // Writes the same map object back into the static field.
                declaredField.set(obj, map);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } catch (Exception e) {
            // Any reflection failure is caught; if it happens before the loop, the map stays
            // untouched.
            StringUtils2.newDecodedBuilder("").append(StringDecoder.decode("")).append(e).toString();
        }
    }

    public static void trackEvent(String str, JSONObject jSONObject) {
        // Null or empty event names are dropped before they reach the SDK.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(str, jSONObject);
    }
}
