package unnamed;

import android.util.Log;

/** Records a status event of the remote config (e.g. its load failed). */
public final class StatusReporter {
    public static void report(String status) {
        Log.i("StatusReporter", status);
    }
}
