// Stand-in for MMKV (served, but it has no native library for the JVM): key-value stores kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;

public class MMKV {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(String mmapID) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        // Each ID maps to a SharedPreferences file named "mmkv." plus the ID, unlike MMKV, which
        // keeps each store in its own files under the root folder; this stub never writes to the
        // folder that initialize returns.
        prefs = appContext.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE);
    }

    /** Remembers the context the stores live in; returns the root folder. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    /**
     * The level is ignored here, whereas MMKV passes it on to its native logger.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV() {
        return new MMKV("default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    /** The mode (single or multi process) makes no difference here. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID);
    }

    public boolean encode(String key, boolean value) {
        return put(prefs.edit().putBoolean(key, value));
    }

    public boolean encode(String key, int value) {
        return put(prefs.edit().putInt(key, value));
    }

    public boolean encode(String key, long value) {
        return put(prefs.edit().putLong(key, value));
    }

    public boolean encode(String key, float value) {
        return put(prefs.edit().putFloat(key, value));
    }

    public boolean encode(String key, double value) {
        return put(prefs.edit().putString(key, Double.toString(value)));
    }

    public boolean encode(String key, String value) {
        return put(prefs.edit().putString(key, value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(prefs.edit().remove(key));
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)));
        } finally {
            parcel.recycle();
        }
    }

    private static boolean put(SharedPreferences.Editor editor) {
        // This always reports true once the edit is queued, whereas MMKV's encode returns whether
        // the write succeeded.
        editor.apply();
        return true;
    }

    private Object raw(String key) {
        return key == null ? null : prefs.getAll().get(key);
    }

    private Number number(String key) {
        Object v = raw(key);
        if (v instanceof Number) return (Number) v;
        if (v instanceof String) {
            try {
                return Double.valueOf((String) v);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.longValue();
    }

    public float decodeFloat(String key, float defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.floatValue();
    }

    public double decodeDouble(String key, double defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.doubleValue();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = decodeString(key, null);
        if (data == null || tClass == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
