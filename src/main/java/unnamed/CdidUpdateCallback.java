/*
 * When the server accepts the device id, stores it in three places: the manager's cdid field, the
 * app-wide record's cachedId, and the shared preferences of the manager's context.
 */
package unnamed;

import com.android.volley.Response;

/** The server took the device id: keep it as the cached id. */
public final class CdidUpdateCallback implements Response.Listener<Object> {
    public final DeviceIdManager manager;
    public final String cdid;

    public CdidUpdateCallback(DeviceIdManager manager, String cdid) {
        this.manager = manager;
        this.cdid = cdid;
    }

    @Override
    public void onResponse(Object response) {
        manager.cdid = cdid;
        AppContext.record.cachedId = cdid;
        // Without a context only the two in-memory copies change. The preference file and key
        // names come from StringDecoder.
        if (manager.context != null) {
            manager.context.getSharedPreferences(StringDecoder.decode(""), 0).edit()
                    .putString(StringDecoder.decode(""), cdid).apply();
        }
    }
}
