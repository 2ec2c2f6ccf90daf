/*
 * Shared Volley error listener, exposed as one INSTANCE; on each error it runs two
 * StringDecoder.decode calls and returns.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener3 implements Response.ErrorListener {
    public static final ErrorLogListener3 INSTANCE = new ErrorLogListener3();

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
