/*
 * A Volley error listener with one shared instance. On each error it builds a string from decoded
 * text and the failed network response, then discards the result.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener4 implements Response.ErrorListener {
    public static final ErrorLogListener4 INSTANCE = new ErrorLogListener4();

    @Override
    public final void onErrorResponse(VolleyError error) {
        CallHelper.startBuilder("").append(StringDecoder.decode(""))
                .append(error.networkResponse).toString();
    }
}
