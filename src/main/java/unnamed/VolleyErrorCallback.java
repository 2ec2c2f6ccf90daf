/*
 * Turns each Volley error into an ErrorResult through ErrorResult.fromVolleyError and passes that
 * result to the wrapped ErrorCallback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley 错误回调。
 */
public final class VolleyErrorCallback implements Response.ErrorListener {

    public final ErrorCallback callback;

    public VolleyErrorCallback(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        callback.onError(ErrorResult.fromVolleyError(error));
    }
}
