/*
 * Declares one callback that receives the Application to initialize against.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer {
    void init(Application application);
}
