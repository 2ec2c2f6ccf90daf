/*
 * Volley error listener for a bid ad loader that checks the owner is set and otherwise does not
 * act on the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class ErrorLogListener implements Response.ErrorListener {
    public final BaseBidAdLoader owner;

    public ErrorLogListener(BaseBidAdLoader baseBidAdLoader) {
        this.owner = baseBidAdLoader;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Throws NullPointerException when built with a null loader; the error itself is neither
        // stored nor passed on.
        Objects.requireNonNull(this.owner);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
