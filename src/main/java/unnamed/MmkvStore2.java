/*
 * Static wrapper around one MMKV instance opened when the class loads, offering typed reads with
 * defaults and a few writes. Each getter returns its given default when the key is absent; the
 * one-argument forms default to false, 0 or the empty string.
 */
package unnamed;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MmkvStore2 {

    public static MMKV mmkv;

    static{
        // Opened once in the class initializer; mode 2 is MMKV's multi-process mode, so other
        // processes can share the same store.
        mmkv = MMKV.mmkvWithID(DecoderUtils.decode(""), 2);
    }

    public static boolean getBoolean(String s) {
        return getBoolean(s, false);
    }

    public static boolean getBoolean(String s, boolean b) {
        return mmkv.decodeBool(s, b);
    }

    public static long getLong(String s) {
        return getLong(s, 0);
    }

    public static long getLong(String s, long l) {
        return mmkv.decodeLong(s, l);
    }

    public static int getInt(String s, int d) {
        return mmkv.decodeInt(s, d);
    }

    public static String getString(String s) {
        return getString(s, "");
    }

    public static String getString(String s, String d) {
        return mmkv.decodeString(s, d);
    }

    public static < T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        // Takes no default value, unlike the other getters.
        T parcelable = mmkv.decodeParcelable(key, clazz);
        return parcelable;
    }

    public static void putInt(String s, Integer d) {
        // Unboxed before storing, so a null Integer throws NullPointerException.
        mmkv.encode(s, d.intValue());
    }

    public static void encode(String key, boolean value) {
        mmkv.encode(key, value);
    }
}
