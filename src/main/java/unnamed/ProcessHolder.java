/*
 * Lazily built process-wide singleton that holds the app's ApplicationInfo and a Client. The
 * Client POSTs JSON bodies to the /user/id path of a server whose base address comes from the
 * id.server.url system property. Callers get the singleton through getInstance and call
 * client.post with their own listeners.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.volley.Response;

import org.json.JSONObject;

/** The app's process facts (its ApplicationInfo), kept once, and the client that posts its id updates. */
public final class ProcessHolder {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile ProcessHolder instance;
    public final ApplicationInfo info;
    public final Client client;

    private ProcessHolder(Context context) {
        info = context.getApplicationInfo();
        client = new Client(context);
    }

    public static ProcessHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ProcessHolder.class) {
                // The application context is kept so the singleton never holds an Activity, with
                // the caller's context as fallback. Only the first caller's context is used; later
                // ones are ignored.
                if (instance == null) instance = new ProcessHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
        }
        return instance;
    }

    /** Posts to the id service of the SDK's server. */
    public static final class Client extends NetworkRequestBase {
        Client(Context context) {
            super(context);
        }

        @Override
        public String getBaseUrl() {
            return System.getProperty("id.server.url", "");
        }

        public void post(JSONObject body, Response.Listener<JSONObject> success, Response.ErrorListener error) {
            ApiRequestSender.Builder builder = newRequestBuilder();
            builder.url = buildUrlForNetMode("/user/id");
            builder.params = body;
            builder.successListener = success;
            builder.errorListener = error;
            // 1 is POST in Volley's Request.Method numbering.
            builder.method = 1;
            builder.build().sendSignedRequest();
        }
    }
}
