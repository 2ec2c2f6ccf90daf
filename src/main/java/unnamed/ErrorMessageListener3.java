/*
 * Volley error listener that passes the error's message, which can be null, to a
 * StringResultCallback's onError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorMessageListener3 implements Response.ErrorListener {
    public final StringResultCallback callback;

    public ErrorMessageListener3(StringResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.callback.onError(volleyError.getMessage());
    }
}
