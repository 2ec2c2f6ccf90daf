package unnamed;

import android.util.Log;

/** Log lines and cache keys of the ad pool code; the prefixes are hidden strings, handed on as they are. */
public final class LogHelper {
    public static String buildKey(String prefix, StringBuilder builder, Object key) {
        return builder.append(prefix).append(key).toString();
    }

    public static StringBuilder appendField(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static void log(String a, String b, String c) {
        if (AppConfig.isDebug) Log.d(a, b + c);
    }

    public static void debugLog(String a, String b, String c) {
        log(a, b, c);
    }

    public static void debugLogExtra(String a, String b, String c, String d) {
        log(a, b, c + d);
    }
}
