package unnamed;

import android.app.Application;

/** Hands the SDK layer the application it runs in. */
public class AppContextProvider {
    public final Application application;

    public AppContextProvider(Application application) {
        this.application = application;
    }
}
