/*
 * A Volley JSON request that adds one header, carrying the given text, to the headers Volley
 * already builds.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** JSON request to the app's server that carries the signed device header text in a request header. */
public class BaseJsonRequest extends JsonObjectRequest {
    public final String header;
    public final int whichAppId;

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String header,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int whichAppId) {
        super(method, url, jsonRequest, listener, errorListener);
        this.header = header;
        this.whichAppId = whichAppId;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a new HashMap because Volley's default getHeaders returns an immutable empty
        // map.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        // A null header leaves only the base headers. The header name comes from StringDecoder.
        if (header != null) {
            headers.put(StringDecoder.decode(""), header);
        }
        return headers;
    }
}
