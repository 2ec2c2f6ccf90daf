/*
 * Lazily builds one SettingsHelper per process with double-checked locking, keeping only the
 * application context.
 */
package unnamed;

import android.content.Context;

/** The app-wide settings holder, one per process. */
public class SettingsHelper {
    /**
     * volatile, so the unlocked first check sees a fully built object.
     */
    public static volatile SettingsHelper instance;
    public final Context context;

    public SettingsHelper(Context context) {
        // The application context, so the static instance never keeps an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static SettingsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsHelper.class) {
                if (instance == null) instance = new SettingsHelper(context);
            }
        }
        return instance;
    }
}
