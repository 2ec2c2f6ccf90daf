/*
 * Static helpers grouped by concern: null-tolerant view visibility, dp/px and colour math, day and
 * minute truncation of Calendars, ARouter navigation with typed extras, server URL assembly,
 * request builders, AES/CBC encryption, reflection shortcuts, folder sizes and analytics
 * forwarding. Many methods are aliases that only delegate, so behaviour lives in the targets:
 * setGone, setVisible, setLightStatusBar, dp2px, getStartOfDayMillis, navigateWithParams,
 * prefixWithNetworkMode and request. Every URL helper takes its base from getNetworkName, chosen
 * by DebugConfig.debugEnabled.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.Utils;
import com.huawei.hms.api.HuaweiApiClient;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;

/** The app's common helpers: views, sizes, dates, routes, server URLs and requests. */
public class CommonUtils {
    /**
     * Base URLs chosen by getNetworkName. The test one is used whenever its argument is true.
     */
    public static final String RELEASE_URL = "https://api.example/";
    public static final String TEST_URL = "https://test-api.example/";

    /**
     * Taken from Utils.getApp() when the class first loads. context is the same Application
     * object.
     */
    public static Application application = Utils.getApp();
    public static Context context = application;
    public static AppConfig appInfo;
    public static SensorsConfig configHolder;
    public static HuaweiApiClient hmsApiClient;
    /** Whether the app's start-up init ran. */
    public static boolean isInitialized;

    protected CommonUtils() {
    }

    /**
     * The argument is ignored; only the static flag is returned.
     */
    public static boolean isInitialized(Application app) {
        return isInitialized;
    }

    // Views

    public static void setGone(View view) {
        // Each visibility helper ignores a null view, so callers may pass views that were never
        // found.
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        setGone(view);
    }

    public static void setVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void visible(View view) {
        setVisible(view);
    }

    public static void setInvisible(View view) {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    /** Dark status bar icons on a light bar, or the other way round. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // Returns quietly for a null activity or one without a window. light = true asks for dark
        // status bar icons.
        if (activity == null || activity.getWindow() == null) return;
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** Shows or hides a loading spinner over the activity's content. */
    public static void loadingProgressBar(Activity activity, boolean show) {
        // The spinner is found again by its tag. So repeated show calls add at most one bar, and
        // hide removes exactly that bar.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        View bar = content.findViewWithTag("loadingProgressBar");
        if (show && bar == null) {
            bar = new ProgressBar(activity);
            bar.setTag("loadingProgressBar");
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else if (!show && bar != null) {
            content.removeView(bar);
        }
    }

    // Sizes

    public static float dpToPxFloat(float dp) {
        // Uses the system display density, not an activity's. For example, 10dp at density 2.75
        // gives 27.5px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel. At density 2.75, 3dp is 8.25 → 8 and 2dp is 5.5 → 6.
        return Math.round(dpToPxFloat(dp));
    }

    public static int dipToPxRounded(int dp) {
        return dp2px(dp);
    }

    /** A dp value written as text, in pixels. */
    public static float parseDp(String dp) {
        try {
            // Surrounding spaces are trimmed. Null, empty or non-numeric text returns 0 instead of
            // throwing.
            return dpToPxFloat(Float.parseFloat(dp.trim()));
        } catch (Exception e) {
            return 0f;
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        // Looks up the platform's status_bar_height dimen by name, and returns 0 when the system
        // has none.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // The unsigned shift keeps alpha in 0..255, and the other channels are masked to 0..255.
        // For example, fraction 0.5 between 0xFF000000 and 0xFFFFFFFF gives each colour channel
        // round(127.5) = 128, so the result is 0xFF808080.
        int a = lerp(startColor >>> 24, endColor >>> 24, fraction);
        int r = lerp((startColor >> 16) & 0xff, (endColor >> 16) & 0xff, fraction);
        int g = lerp((startColor >> 8) & 0xff, (endColor >> 8) & 0xff, fraction);
        int b = lerp(startColor & 0xff, endColor & 0xff, fraction);
        return a << 24 | r << 16 | g << 8 | b;
    }

    private static int lerp(int start, int end, float fraction) {
        return Math.round(start + (end - start) * fraction);
    }

    // Dates

    public static long getStartOfDayMillis(Calendar calendar) {
        // Works on a clone, so the caller's Calendar is left unchanged. Midnight is taken in that
        // calendar's own time zone.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    public static long getStartOfDayMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return getStartOfDayMillis(calendar);
    }

    public static long getDayStartMillis(Calendar calendar) {
        return getStartOfDayMillis(calendar);
    }

    public static long getTodayStartTime(Calendar calendar) {
        return getStartOfDayMillis(calendar);
    }

    public static long truncateToMinuteMillis(Calendar calendar) {
        // Also works on a clone. For example, 10:42:37.512 becomes 10:42:00.000.
        Calendar minute = (Calendar) calendar.clone();
        minute.set(Calendar.SECOND, 0);
        minute.set(Calendar.MILLISECOND, 0);
        return minute.getTimeInMillis();
    }

    public static int getHourOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String formatDate(Calendar calendar) {
        // The instant is formatted in the default time zone, because SimpleDateFormat does not
        // take the Calendar's own zone. Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** Notes that the event happened on that day; the record starts over each day. */
    public static void recordDailyEvent(String key, String date, String value) {
        // The stored record looks like "D|a,b". With stored "D|a" and date D, value c makes
        // "D|a,c". Any other date, or no record, starts over as "E|c". Values are not
        // de-duplicated.
        String record = MmkvStore2.getString(key, "");
        String prefix = date + "|";
        record = record != null && record.startsWith(prefix) ? record + "," + value : prefix + value;
        MmkvStore2.mmkv.encode(key, record);
    }

    // Routes and extras

    public static void navigateTo(String path, Pair<String, ?>... params) {
        navigateWithParams(path, params);
    }

    public static void navigateWithParams(String path, Pair<String, ?>... params) {
        // Each pair goes into the postcard's extras through putPairIntoBundle before navigation,
        // so navigation and intents accept the same value types.
        Postcard postcard = ARouter.getInstance().build(path);
        for (Pair<String, ?> pair : params) putPairIntoBundle(postcard.getExtras(), pair);
        postcard.navigation();
    }

    public static void startActivityWithExtras(String path, Pair<String, ?>... params) {
        navigateWithParams(path, params);
    }

    public static Fragment getFragmentByPath(String path) {
        // Any navigation result that is not a Fragment yields null.
        Object target = ARouter.getInstance().build(path).navigation();
        return target instanceof Fragment ? (Fragment) target : null;
    }

    public static void putPairIntoBundle(Bundle bundle, Pair<String, ?> pair) {
        String key = pair.getFirst();
        Object value = pair.getSecond();
        // The order matters. Null becomes a null string, then come String and the boxed
        // primitives, then Parcelable before Serializable, so a class that is both is stored as
        // Parcelable. Anything else is stored as its toString().
        if (value == null) bundle.putString(key, null);
        else if (value instanceof String) bundle.putString(key, (String) value);
        else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
        else if (value instanceof Long) bundle.putLong(key, (Long) value);
        else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) bundle.putFloat(key, (Float) value);
        else if (value instanceof Double) bundle.putDouble(key, (Double) value);
        else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
        else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
        else bundle.putString(key, value.toString());
    }

    public static void putPairsIntoIntent(Intent intent, Pair<String, ?>... params) {
        // Pairs are collected in a new Bundle and then merged into the intent, adding to any
        // extras it already holds.
        Bundle extras = new Bundle();
        for (Pair<String, ?> pair : params) putPairIntoBundle(extras, pair);
        intent.putExtras(extras);
    }

    // Server and requests

    /** The server's base URL: the test or the release server; the system property app.server.url points it elsewhere. */
    public static String getNetworkName(boolean test) {
        // When the system property is set, it wins over both constants.
        return System.getProperty("app.server.url", test ? TEST_URL : RELEASE_URL);
    }

    public static String getBaseUrl(Object server) {
        // Only a String starting with "http" is used as it is. Any other object, including null,
        // falls back to the configured base.
        if (server instanceof String && ((String) server).startsWith("http")) return (String) server;
        return getNetworkName(DebugConfig.debugEnabled);
    }

    public static String prefixWithNetworkMode(String path) {
        String base = getNetworkName(DebugConfig.debugEnabled);
        if (path == null || path.isEmpty()) return base;
        if (path.startsWith("http")) return path;
        return base.endsWith("/") && path.startsWith("/") ? base + path.substring(1) : base + path;
    }

    public static String buildUrl(String path) {
        return prefixWithNetworkMode(path);
    }

    public static String buildApiUrl(String path) {
        return prefixWithNetworkMode(path);
    }

    private static RequestBuilder request(String url, int method) {
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        // Every factory below passes method 2. So they all build the same kind of request and
        // differ only in name, apart from the params map.
        request.type = method;
        return request;
    }

    public static RequestBuilder createTextParam(String url) {
        return request(url, 2);
    }

    public static RequestBuilder createLabelParam(String url) {
        return request(url, 2);
    }

    public static RequestBuilder createRequest(String url) {
        return request(url, 2);
    }

    public static RequestBuilder newRequest(String url) {
        return request(url, 2);
    }

    public static RequestBuilder post(String url) {
        return request(url, 2);
    }

    public static RequestBuilder createParamsWithMap(String url, Map<String, ?> params) {
        RequestBuilder request = request(url, 2);
        // The map is copied, so later changes to the caller's map do not reach the request. A null
        // map throws NullPointerException.
        request.params = new HashMap<>(params);
        return request;
    }

    /** The fields of a data object as a map, the way they go into a request. */
    public static Map<String, Object> dataClassToMap(Object data) {
        // Round-trips through fastjson: the object is serialized and parsed back as a JSONObject,
        // so key names and value types follow fastjson's rules for the class.
        return JSON.parseObject(JSON.toJSONString(data));
    }

    public static android.util.Pair<String, String> getErrorCodeAndMessage(VolleyError error) {
        // Without a network response the code is "-1", and a missing message becomes empty.
        // Neither part of the pair is ever null.
        String code = error != null && error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "-1";
        String message = error != null && error.getMessage() != null ? error.getMessage() : "";
        return new android.util.Pair<>(code, message);
    }

    /** AES/CBC of the content; without a usable key or iv an IllegalStateException is thrown. */
    public static byte[] aesEncrypt(String content, String charset, String key, String iv) {
        // The charset name applies to the content, the key and the iv. An unknown name fails here,
        // before the try, and is therefore not wrapped. Inside the try, the key must encode to 16,
        // 24 or 32 bytes and the iv to 16 bytes; any failure is rethrown as an
        // IllegalStateException.
        byte[] data = content.getBytes(Charset.forName(charset));
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(charset), "AES"),
                    new IvParameterSpec(iv.getBytes(charset)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    public static StringBuilder newBuilderInt(int value) {
        return new StringBuilder().append(value);
    }

    public static String getEmptyStringOrNull() {
        return "";
    }

    // Reflection

    public static ReflectUtils reflectFieldValue(String name, ReflectUtils target) {
        return target.field(name);
    }

    public static Object reflectMethodValue(String name, ReflectUtils target) {
        // Calls the named method and unwraps it with get(), so the raw result value comes back.
        return target.method(name).get();
    }

    /** The class given as type argument number index of a generic type. */
    public static Class<?> resolveTypeArgument(Type type, int index, int count, boolean raw, List<?> names) {
        // Only a ParameterizedType with an argument at that index is inspected. For example,
        // IResponse<User> at index 0 gives User and IResponse<Map<K,V>> gives Map. A type
        // variable, an out-of-range index or a non-parameterized type gives Object.
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                Type arg = args[index];
                if (arg instanceof Class) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) {
                    // a list's element type (IResponse<List<X>> gives X, also as Kotlin's List<? extends X>), else the raw type
                    ParameterizedType p = (ParameterizedType) arg;
                    Type[] inner = p.getActualTypeArguments();
                    // A wildcard is replaced by its first upper bound. With no type arguments the
                    // element is null, and the raw type is returned.
                    Type element = inner.length > 0 && inner[0] instanceof WildcardType ? ((WildcardType) inner[0]).getUpperBounds()[0] : inner.length > 0 ? inner[0] : null;
                    if (List.class.isAssignableFrom((Class<?>) p.getRawType()) && element instanceof Class) return (Class<?>) element;
                    return (Class<?>) p.getRawType();
                }
            }
        }
        return Object.class;
    }

    // Files, apps, media

    public static long getFolderSize(File file) {
        // A null or missing file counts as 0. Directories are summed recursively, and one that
        // cannot be listed (listFiles returns null) adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += getFolderSize(child);
        return size;
    }

    public static String getAppNameByPackage(Context context, String packageName) {
        return AppInfoUtils.getAppLabel(context, packageName);
    }

    public static boolean isMediaContentUri(Uri uri) {
        // True only for content URIs whose authority is "media", the MediaStore provider.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // Tracking

    @SafeVarargs
    public static void trackEvent(String eventName, Pair<String, ?>... properties) {
        // Forwards to AnalyticsTrackerKt. The two methods below first turn their values into
        // strings, and String.valueOf turns a null pushTime into "null".
        AnalyticsTrackerKt.trackEventWithPairs(eventName, properties);
    }

    public static void trackSensorsEvent(String eventName, int hourOfDay, String id) {
        AnalyticsTrackerKt.trackEventWithOptionals(eventName, String.valueOf(hourOfDay), id);
    }

    public static void trackPushEvent(String eventName, Object pushTime, String pushType) {
        AnalyticsTrackerKt.trackEventWithOptionals(eventName, String.valueOf(pushTime), pushType);
    }
}
