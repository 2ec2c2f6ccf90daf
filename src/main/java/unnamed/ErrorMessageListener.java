/*
 * Volley error listener that passes only the error's message string to the callback's onError.
 * That string is null when the VolleyError carries no message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorMessageListener implements Response.ErrorListener {
    public final StringResultCallback callback;

    public ErrorMessageListener(StringResultCallback stringResultCallback) {
        this.callback = stringResultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.callback.onError(volleyError.getMessage());
    }
}
