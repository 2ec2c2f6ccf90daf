package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Answer of the debug build's device-id upload: only logged. */
public final class FileNameFromUrlCallback implements Response.Listener<JSONObject> {
    public static final FileNameFromUrlCallback instance = new FileNameFromUrlCallback();

    @Override
    public void onResponse(JSONObject response) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
