/*
 * Logging helper whose five level methods all delegate to println with no exception. Messages at
 * WARN or above are always written, and lower levels appear only when sDebugToLogCat is set. The
 * tag becomes "FileDownloader." plus the simple name of the given Class or of the object's class,
 * and the text is formatted by MessageFormatter.
 */
package unnamed;

import android.util.Log;

public class FileDownloaderLog {
    /**
     * Turns on DEBUG, INFO and VERBOSE output; false by default.
     */
    public static boolean sDebugToLogCat;

    public static void d(Object tag, String msg, Object... args) {
        println(Log.DEBUG, tag, null, msg, args);
    }

    public static void e(Object tag, String msg, Object... args) {
        println(Log.ERROR, tag, null, msg, args);
    }

    public static void i(Object tag, String msg, Object... args) {
        println(Log.INFO, tag, null, msg, args);
    }

    public static void v(Object tag, String msg, Object... args) {
        println(Log.VERBOSE, tag, null, msg, args);
    }

    public static void w(Object tag, String msg, Object... args) {
        println(Log.WARN, tag, null, msg, args);
    }

    public static void println(int priority, Object tag, Throwable ex,
                                String msg, Object... args) {
        // Android priorities rise from VERBOSE (2) to ASSERT (7), so the >= WARN test lets WARN,
        // ERROR and ASSERT through regardless of the flag.
        if (priority >= Log.WARN || sDebugToLogCat) {
            final String TAG;
            final StringBuilder sb = new StringBuilder();
            sb.append("FileDownloader.");
            // A Class tag is named directly, so passing MyTask.class or a MyTask instance both
            // give "FileDownloader.MyTask". A null tag throws NullPointerException here.
            if (tag instanceof Class) {
                Class className = (Class) tag;
                sb.append(className.getSimpleName());
            } else {
                sb.append(tag.getClass().getSimpleName());

            }
            TAG = sb.toString();
            Log.println(priority, TAG, MessageFormatter.format(msg, args));
            // The throwable is printed to standard error separately rather than attached to the
            // log line.
            if (ex != null) {
                ex.printStackTrace();
            }
        }
    }

}
