package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ResponseLogListener implements Response.Listener {
    public static final ResponseLogListener INSTANCE = new ResponseLogListener();

    @Override
    public final void onResponse(Object response) {
        if (((JSONObject) response).optInt(Logger3.getShadowLog(""), -1) == 1) {
            Logger3.getShadowLog("");
            Logger3.getShadowLog("");
            return;
        }
        Logger3.getShadowLog("");
        Logger3.getShadowLog("");
    }
}
