/*
 * Writes to the Android log under the image loader's tag. Debug lines are written only while
 * enabled is true. Errors always print, with the stack trace.
 */
package unnamed;

import android.util.Log;

public final class Logger3 {
    public static volatile boolean enabled;

    /**
     * Level 3 is Log.DEBUG; callers with arguments get String.format substitution.
     */
    public static void debug(String str, Object... objArr) {
        if (enabled) {
            printLog(3, null, str, objArr);
        }
    }

    /**
     * Level 6 is Log.ERROR. With no message the throwable's own message is used, and its stack
     * trace is added after it.
     */
    public static void logError(Throwable th) {
        printLog(6, th, null, new Object[0]);
    }

    public static void printLog(int i, Throwable th, String str, Object... objArr) {
        // Formatting runs only when arguments are given, so a message containing "%" and no
        // arguments is logged unchanged.
        if (objArr.length > 0) {
            str = String.format(str, objArr);
        }
        if (th != null) {
            if (str == null) {
                str = th.getMessage();
            }
            // Example: message "load failed" with an exception gives "load failed", a newline,
            // then the stack trace.
            str = String.format("%1$s\n%2$s", str, Log.getStackTraceString(th));
        }
        Log.println(i, UniversalImageLoader.TAG, str);
    }
}
