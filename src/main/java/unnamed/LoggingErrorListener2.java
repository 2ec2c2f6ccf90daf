/*
 * Wraps a Volley error listener: on an error it reads the error's message, then forwards the same
 * error to the wrapped listener, or does nothing further when none was given.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoggingErrorListener2 implements Response.ErrorListener {
    public final Response.ErrorListener delegate;

    public LoggingErrorListener2(Response.ErrorListener errorListener) {
        this.delegate = errorListener;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Response.ErrorListener delegate2 = this.delegate;
        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();
        if (delegate2 != null) {
            delegate2.onErrorResponse(volleyError);
        }
    }
}
