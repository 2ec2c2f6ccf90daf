package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Answer of the debug build's device-id upload: nothing is done with it. */
public final class FileNameFromUrlCallback implements Response.Listener<JSONObject> {
    public static final FileNameFromUrlCallback instance = new FileNameFromUrlCallback();

    @Override
    public void onResponse(JSONObject response) {
    }
}
