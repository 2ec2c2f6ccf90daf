/*
 * Volley error listener bound to a BaseBidAdLoader; on an error it only runs two
 * StringDecoder.decode calls.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener5 implements Response.ErrorListener {
    public final BaseBidAdLoader loader;

    public ErrorLogListener5(BaseBidAdLoader requestCallback) {
        this.loader = requestCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
