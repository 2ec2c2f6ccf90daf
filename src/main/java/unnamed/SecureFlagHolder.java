package unnamed;

import android.app.Application;

/** Holds the application once the privacy-bound start-up has run for it, and that it ran. */
public final class SecureFlagHolder {
    public static Application application;
    public static boolean initialized;

    public static synchronized void initialize(Application app) {
        if (initialized || app == null) return;
        application = app;
        initialized = true;
    }
}
