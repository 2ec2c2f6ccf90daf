package unnamed;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import org.json.JSONObject;

/** Lets every analytics event through (the SDK's behaviour without a callback). */
public final class TrackEventCallback implements SensorsDataTrackEventCallBack {
    public final Application app;

    public TrackEventCallback(Application app) {
        this.app = app;
    }

    @Override
    public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
        return true;
    }
}
