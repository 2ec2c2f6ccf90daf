/*
 * Keeps one process-wide loader whose ApiUrlBuilder is made from the first caller's context, and
 * later contexts are ignored. Double-checked locking on the volatile field builds it only once.
 */
package unnamed;

import android.content.Context;

/** Holds the URL builder of the ad config service. */
public final class ConfigLoader {
    private static volatile ConfigLoader instance;
    public final ApiUrlBuilder urlBuilder;

    private ConfigLoader(Context context) {
        urlBuilder = new ApiUrlBuilder(context);
    }

    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) instance = new ConfigLoader(context);
            }
        }
        return instance;
    }
}
