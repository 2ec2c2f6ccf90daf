package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reports the ad pipeline's statistics: a bean's public fields as JSON, plus what the call adds,
 * sent through {@link ReportSender}. The callers' event names and keys are hidden strings, passed on as given.
 */
public final class ReportHelper {
    public static final String TAG = "ad_pipeline";
    public static final String tag = TAG;
    public static final String defaultTag = TAG;
    public static final ReportHelper instance = new ReportHelper();
    public final Tracker tracker = new Tracker();

    public static final class Holder {
        public static final ReportHelper INSTANCE = instance;
    }

    public static final class Tracker {
        public void track(String eventName, JSONObject json) {
            ReportSender.getInstance((android.content.Context) null).send(eventName, json);
        }
    }

    public void reportPrivateReport(String eventName, JSONObject json) {
        tracker.track(eventName, json);
    }

    /** The bean's fields as JSON; an empty object when it has none or can't be written. */
    static JSONObject toJson(Object bean) {
        if (bean == null) return new JSONObject();
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException | RuntimeException e) {
            return new JSONObject();
        }
    }

    /** Puts the bean's fields into {@code json}. */
    public static void fillCommonParams(Object bean, JSONObject json) throws JSONException {
        copy(toJson(bean), json, true);
    }

    /** Adds the bean's fields that {@code json} doesn't hold yet. */
    public static void appendAdParams(JSONObject json, Object bean) throws JSONException {
        copy(toJson(bean), json, false);
    }

    private static void copy(JSONObject from, JSONObject to, boolean overwrite) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (overwrite || !to.has(key)) to.put(key, from.get(key));
        }
    }

    private static void send(Object bean, Object... extras) {
        JSONObject json = toJson(bean);
        try {
            for (int i = 0; i + 1 < extras.length; i += 2) {
                json.put(String.valueOf(extras[i]), extras[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.tracker.track(TAG, json);
    }

    public static void reportEntity(Object entity) {
        send(entity);
    }

    public static void reportError(Object result) {
        send(result);
    }

    public static void reportAdFailure(Object position, int code) {
        if (position != null) send(position, "code", code);
    }

    public static void reportLoadFailure(Object position, int code, String message) {
        if (position != null) send(position, "code", code, "message", message);
    }

    /** {@code detail}: what was taken out of the cache (a loader's name, info or eCPM). */
    public static void reportFailure(Object position, String cacheKey, int code, Object detail) {
        if (position != null) send(position, "cacheKey", cacheKey, "code", code, "detail", detail);
    }

    public static void reportCacheRemoval(Object position, String cacheKey, int reason, String loaderName) {
        if (position != null) send(position, "cacheKey", cacheKey, "reason", reason, "loader", loaderName);
    }

    public static void reportAdClose(Object position, int closeType) {
        if (position != null) send(position, "closeType", closeType);
    }

    /** A bidding result: {@code loss} true when the loader lost, with the price it is told. */
    public static void reportAdResult(Object position, boolean loss, int price) {
        if (position != null) send(position, "loss", loss, "price", price);
    }
}
