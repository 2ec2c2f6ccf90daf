package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Hands a JSON answer on as its text to a listener that reads text. */
public final class SuccessListenerAdapter implements Response.Listener<JSONObject> {
    public final Response.Listener listener;

    public SuccessListenerAdapter(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onResponse(response == null ? null : response.toString());
    }
}
