/*
 * Static helpers that read device and app facts: permission state, supported ABIs, network
 * availability, system properties and brand, plus a set of native methods. The Java readers catch
 * every Throwable and return a caller-given default or an empty string instead of letting the
 * error through. The package manager is cached in a static field on first use.
 */
package com.zx.net;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import unnamed.StringDecoder;
import unnamed.StringUtils2;

public class DeviceInfo {

    /**
     * Set lazily by getPackageManager from the first Context passed in. The check is not
     * synchronized, so concurrent first calls may each assign it.
     */
    public static PackageManager packageManager = null;
    public static AppInfo appInfo = null;

    public static PackageManager getPackageManager(Context context) {

        if(packageManager == null) {
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    public static HashMap<String, String> cache = new HashMap<>();

    /**
     * Returns true only when the package manager reports PERMISSION_GRANTED for this app's own
     * package. If the lookup throws, the error is logged at level 4 and def is returned. If the
     * logging itself fails, its stack trace is printed.
     */
    public static boolean hasPermission(Context context, String perm, boolean def) {
        try {
            PackageManager pm = getPackageManager(context);
            String pkg = context.getPackageName();
            int granted = pm.checkPermission(perm, pkg);
            return granted == PackageManager.PERMISSION_GRANTED;
        }catch (Throwable t) {
            try {
                Logger2.Holder.instance.settings.logger.log(4, null, null, t);
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
        }
        return def;
    }

    public static String getAbi() {
        String r = "";
        // SUPPORTED_ABIS lists ABIs in order of preference. Each one is appended to the running
        // result through StringUtils2, so an empty array returns "".
        String[] abis = Build.SUPPORTED_ABIS;
        if(abis != null && abis.length > 0) {
            for(String s : abis) {
                r = StringUtils2.appendDecodedString("", StringUtils2.newBuilderPair(r, s));
            }
        }
        return r;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context, boolean def) {
        try {
            // The service name is a decoded string and the result is cast to ConnectivityManager.
            // A missing service or a wrong type throws, and the catch returns def.
            ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo info = connectivityMgr.getActiveNetworkInfo();
            // A null active network, meaning no connection, yields false rather than def.
            return info != null && info.isAvailable();
        }catch (Throwable t) {
        }
        return def;
    }

    public static String getCached(HashMap<String, String> map, String key) {
        // An absent key gives "", while a key mapped to null gives null.
        return map.containsKey(key) ? map.get(key) : "";
    }

    /** Whether the native check flags this device. */
    public static boolean isFlagged() {
        return i();
    }

    /** A system property, or "" when it can't be read. */
    public static String getProperty(String key) {
        try {
            // SystemProperties is reached through reflection. get(key, "") returns "" for an
            // undefined property, and any reflection failure is logged and also returns "".
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : (String) value;
        } catch (Throwable t) {
            Logger2.logError(t);
            return "";
        }
    }

    public static String getBrand() {
        String result = "";
        try {
            String brand = Build.BRAND;
            // Falls back to MANUFACTURER when BRAND is empty or equals one decoded value. If
            // reading either field throws, "" is returned.
            if(TextUtils.isEmpty(brand) || brand.equals(StringDecoder.decode(""))) {
                brand = Build.MANUFACTURER;
            }
            result = brand;
        }catch (Throwable t) {
            Logger2.logError(t);
        }
        return result;
    }

    @Java2C.Method2C
    @TargetApi(26)
    public static native String a();

    @Java2C.Method2C
    public static native String a(Context context);

    @Java2C.Method2C
    public static native String a(String value);

    @Java2C.Method2C
    public static native PackageInfo b(String packageName);

    @Java2C.Method2C
    public static native String b(Context context);

    @Java2C.Method2C
    public static native AppInfo d(Context context);

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native long e(Context context);

    @Java2C.Method2C
    public static native String e();

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    private static native boolean f(Context context);

    @Java2C.Method2C
    public static native String g();

    @Java2C.Method2C
    public static native long h();

    @Java2C.Method2C
    public static native boolean i();

}
