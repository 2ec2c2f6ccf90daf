package unnamed;

import org.json.JSONObject;

/** Posted once analytics is set up: reports the app start. */
public final class AppStartTask implements Runnable {
    @Override
    public void run() {
        SensorsHelper.trackEvent("app_start", new JSONObject());
    }
}
