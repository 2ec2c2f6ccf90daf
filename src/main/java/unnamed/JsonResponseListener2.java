/*
 * Volley response listener with a single shared instance. onResponse only casts the payload to a
 * JSONObject and makes two decoder calls; it stores nothing and calls back to nothing.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final /* synthetic */ class JsonResponseListener2 implements Response.Listener {
    public static final /* synthetic */ JsonResponseListener2 instance = new JsonResponseListener2();

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
