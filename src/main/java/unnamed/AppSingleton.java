/*
 * Lazily creates one shared AppSingleton using double-checked locking; the context argument is not
 * used.
 */
package unnamed;

import android.content.Context;

public class AppSingleton {
    public static volatile AppSingleton instance;

    public static AppSingleton getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSingleton.class) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }
        return instance;
    }
}
