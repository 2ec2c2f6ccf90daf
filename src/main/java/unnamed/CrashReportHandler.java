/*
 * Installs itself as the process-wide default uncaught-exception handler. It logs each crash with
 * the package and thread name, then hands the crash to the handler that was installed before it.
 * start and stop are synchronized and do nothing when repeated, because started guards them. A
 * change of the enabled preference calls one or the other; an absent key counts as true.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

/** Logs uncaught crashes before the previous handler takes them; a preference turns it on and off. */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = "CrashReportHandler";
    public static final String PREF_ENABLED_KEY = "crash_report_enabled";

    public Application application;
    public SharedPreferences preferences;
    private Thread.UncaughtExceptionHandler previous;
    private boolean started;

    public synchronized void start() {
        if (started) return;
        started = true;
        // Saved before replacing it, so crashes still reach the earlier handler after logging.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public synchronized void stop() {
        if (!started) return;
        started = false;
        // Restores the earlier handler only while this one is still the default, so a handler
        // installed later is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.log(android.util.Log.ERROR, e, "%s crashed in %s", application != null ? application.getPackageName() : "", t.getName());
        // Without an earlier handler, the crash is only logged and the thread ends.
        if (previous != null) previous.uncaughtException(t, e);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (PREF_ENABLED_KEY.equals(key)) {
            if (prefs.getBoolean(key, true)) start(); else stop();
        }
    }
}
