package unnamed;

import android.util.Log;

/** The startup log: its lines, how many events it saw since the process started, and flags it keeps. */
public final class ConfigStore2 {
    public static long startTime = System.currentTimeMillis();
    public static int eventCount;

    public static void logEvent(String tag, String message) {
        eventCount++;
        log(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag == null || tag.isEmpty() ? "Startup" : tag, String.valueOf(message));
    }

    public static void putBoolean(String key, boolean value) {
        MmkvStore2.mmkv.encode(key, value);
    }
}
