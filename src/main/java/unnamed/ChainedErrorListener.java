/*
 * Volley error listener that holds a success and error listener pair and passes each error to the
 * error listener alone; the success listener is stored but never called here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ChainedErrorListener implements Response.ErrorListener {
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;

    public ChainedErrorListener(Response.Listener successListener, Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Response.Listener successListener = this.successListener;
        Response.ErrorListener errorListener = this.errorListener;
        // The error is only forwarded when an error listener was given.
        if (errorListener != null) {
            // The decoded strings and the error message are computed and discarded, so forwarding
            // the error is the only effect.
            StringDecoder.decode("");
            StringDecoder.decode("");
            volleyError.getMessage();
            errorListener.onErrorResponse(volleyError);
        }
    }
}
