package unnamed;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

/** Analytics SDK event listener; the app reacts to none of these events. */
public final class TrackEventListener implements SAEventListener {
    @Override
    public void trackEvent(JSONObject jsonObject) {
    }

    @Override
    public void login() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void identify() {
    }

    @Override
    public void resetAnonymousId() {
    }
}
