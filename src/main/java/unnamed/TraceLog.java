package unnamed;

import android.util.Log;

/** Debug trace of the ad pipeline. */
public final class TraceLog {
    private TraceLog() {
    }

    public static void log(String tag, String message, String detail) {
        if (Constants.debugEnabled) Log.d(tag, message + detail);
    }
}
