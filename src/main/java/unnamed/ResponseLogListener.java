/*
 * Shared Volley listener that reads one integer field from a JSON response, using -1 when it is
 * absent, and branches on whether it equals 1.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ResponseLogListener implements Response.Listener {
    public static final ResponseLogListener INSTANCE = new ResponseLogListener();

    @Override
    public final void onResponse(Object response) {
        // The response must be a JSONObject; any other type throws ClassCastException.
        if (((JSONObject) response).optInt(StringDecoder.decode(""), -1) == 1) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
