/*
 * Builds a CacheStore from the application context of whatever Context is passed, with a volatile
 * static field for the shared instance.
 */
package unnamed;

import android.content.Context;

public class AppComponentHolder {

    public static volatile AppComponentHolder instance;

    public final CacheStore cacheStore;


    public AppComponentHolder(Context context) {
        context = context.getApplicationContext();
        cacheStore = new CacheStore(context);
    }
}
