/*
 * Joins the given pieces with no separator and writes them at debug level, but only while
 * DebugConfig.debugEnabled is set. The four public methods differ only in name and in how many
 * pieces they pass. A null or empty tag falls back to DebugLog.
 */
package unnamed;

import android.util.Log;

/** Debug-build log lines put together from their pieces. */
public final class DebugLog {

    public static void log(String tag, String first, String second) {
        write(tag, first, second);
    }

    public static void logBrief(String tag, String first, String second) {
        write(tag, first, second);
    }

    public static void logDetail(String tag, String first, String second, String third) {
        write(tag, first, second, third);
    }

    public static void checkDecodedThree(String tag, String first, String second) {
        write(tag, first, second);
    }

    private static void write(String tag, String... parts) {
        // The flag is read on every call, so lines logged before it is set are dropped.
        if (!DebugConfig.debugEnabled) return;
        StringBuilder line = new StringBuilder();
        for (String part : parts) line.append(part);
        Log.d(tag == null || tag.isEmpty() ? "DebugLog" : tag, line.toString());
    }
}
