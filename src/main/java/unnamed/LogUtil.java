package unnamed;

import android.util.Log;

/** Hidden log keys (not decoded: handed on as they are) and a debug log. */
public final class LogUtil {
    public static String d(String data) {
        return data;
    }

    public static void log(String tag, String message) {
        if (AppConfig.isDebug) Log.d(tag, message);
    }
}
