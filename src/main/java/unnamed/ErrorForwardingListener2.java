/*
 * A Volley error listener that passes each error on to the error listener of the ApiRequestSender
 * it was built with.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Forwards a request error to the ApiRequestSender's own error listener. */
public final class ErrorForwardingListener2 implements Response.ErrorListener {
    public final ApiRequestSender request;
    public final String requestTag;

    public ErrorForwardingListener2(ApiRequestSender request, String requestTag) {
        this.request = request;
        this.requestTag = requestTag;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Read when the error arrives rather than at construction, so a listener set or cleared
        // later takes effect. When it is null, the error is dropped.
        Response.ErrorListener errorListener = request.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }
}
