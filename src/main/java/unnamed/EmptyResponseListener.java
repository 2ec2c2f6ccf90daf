/*
 * Shared Volley success listener whose onResponse does nothing, for requests whose JSON reply
 * needs no handling.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class EmptyResponseListener implements Response.Listener<JSONObject> {
    /**
     * A single instance is reused because the listener holds no fields.
     */
    public static final EmptyResponseListener instance = new EmptyResponseListener();

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject response) {
    }
}
