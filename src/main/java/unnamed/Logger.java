/*
 * Writes info lines, or lines at a chosen priority under the tag "Logger", with an optional stack
 * trace appended.
 */
package unnamed;

import android.util.Log;

/** Log lines of the app's own helpers. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(int priority, Throwable th, String format, Object... args) {
        // Formatting happens only when arguments exist, so a lone format is logged unchanged.
        String msg = format != null && args.length > 0 ? String.format(format, args) : format;
        if (th != null) {
            msg = (msg == null ? th.getMessage() : msg) + "\n" + Log.getStackTraceString(th);
        }
        Log.println(priority, "Logger", String.valueOf(msg));
    }
}
