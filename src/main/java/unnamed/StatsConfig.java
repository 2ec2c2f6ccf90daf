package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The settings the ad statistics are sent with, one per app. */
public final class StatsConfig {
    private static StatsConfig instance;
    public final Context appContext;
    public final JSONObject options = new JSONObject();

    private StatsConfig(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized StatsConfig get(Context context) {
        if (instance == null) instance = new StatsConfig(context);
        return instance;
    }
}
