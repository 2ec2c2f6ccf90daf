/*
 * Volley error callback that marks the manager's config as loaded despite the failure, passes null
 * to its listeners and reports a fixed status string.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FailureListener implements Response.ErrorListener {
    public final RemoteConfigManager manager;

    public FailureListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        RemoteConfigManager remoteConfigManager = this.manager;
        remoteConfigManager.loaded.set(true);
        remoteConfigManager.notifyListeners(null);
        StatusReporter.report(StringDecoder.decode("Vk8="));
    }
}
