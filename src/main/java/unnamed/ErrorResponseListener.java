package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ErrorCallback callback;

    @Override
    public final void onErrorResponse(VolleyError it) {
        callback.onError(ErrorResult.fromVolleyError(it));
    }

    public ErrorResponseListener(ErrorCallback callback) {
        this.callback = callback;
    }

    /** A failed activation still goes on to load the config from the network. */
    public ErrorResponseListener(RemoteConfigManager manager, android.content.Context context, CategoryLists categories, ScopedStringStore store) {
        this(error -> manager.loadFromNetwork(manager.selectedName, context, categories, store));
    }
}
