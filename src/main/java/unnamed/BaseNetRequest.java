/*
 * Keeps a request's settings in a Builder that subclasses fill in and turn into a request through
 * build. The built request holds on to that same builder.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/** A signed JSON request to the app's server, set up through its Builder. */
public abstract class BaseNetRequest {
    public final Builder builder;

    public BaseNetRequest(Builder builder) {
        this.builder = builder;
    }

    public abstract static class Builder {
        public final Context context;
        public String url;
        public JSONObject requestData;
        public Response.Listener success;
        public Response.ErrorListener fail;
        /**
         * POST by default, using Volley's method constants; a subclass or caller may change it
         * before build.
         */
        public int method = Request.Method.POST;

        public Builder(Context context) {
            this.context = context;
        }

        public abstract BaseNetRequest build();
    }
}
