/*
 * Builds a CrashReportHandler for the given Application when run. The handler gets the application
 * and its default SharedPreferences and registers itself as their change listener. It is started
 * only if the enabled preference reads true, which is also the default; otherwise a line naming
 * the package is logged.
 */
package unnamed;

import android.app.Application;
import android.preference.PreferenceManager;

public class AppInitTask implements Runnable {

    public final Application application;

    public AppInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        Application application = this.application;
        CrashReportHandler handler = new CrashReportHandler();
        handler.application = application;
        handler.preferences = PreferenceManager.getDefaultSharedPreferences(application);
        // Registered before the enabled flag is read, so later preference changes reach the
        // handler whether or not it is started here.
        handler.preferences.registerOnSharedPreferenceChangeListener(handler);
        boolean enabled = false;
        try {
            enabled = handler.preferences.getBoolean(CrashReportHandler.PREF_ENABLED_KEY, true);
        } catch (Exception e) {
            // a failed read leaves the handler disabled
        }
        if (enabled) {
            handler.start();
        } else {
            // The log message wraps the package name between two decoded strings.
            Logger.log(CrashReportHandler.TAG,
                    StringDecoder.decode("") + handler.application.getPackageName() + StringDecoder.decode(""));
        }
    }

}
