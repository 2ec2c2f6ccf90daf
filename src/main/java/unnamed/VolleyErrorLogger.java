/*
 * Shared Volley error listener that reads the error's message and returns, neither rethrowing nor
 * retrying; volleyError must not be null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String str = StringDecoder.decode("");
        String str2 = StringDecoder.decode("");
        volleyError.getMessage();
    }
}
