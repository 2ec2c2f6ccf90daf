/*
 * One shared instance serves as a Volley error listener; its handler reads LoginManager.storeName
 * and the error's message and keeps no state.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener2 implements Response.ErrorListener {
    public static final ErrorLogListener2 instance = new ErrorLogListener2();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String storeName = LoginManager.storeName;
        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();
    }
}
