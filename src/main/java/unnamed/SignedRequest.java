/*
 * Sends a signed request built on an ApiRequestSender.Builder. send copies the success listener
 * across and replaces the request's error listener with one that calls the fallback first and the
 * original second. It then builds and sends the request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** A signed upload: its fallback listener is told of a failure before the request's own error listener. */
public final class SignedRequest {
    public final Builder builder;

    public SignedRequest(Builder builder) {
        this.builder = builder;
    }

    public void send() {
        ApiRequestSender.Builder rb = builder.requestBuilder;
        // Captured before it is replaced, so the chained listener calls the original rather than
        // itself.
        final Response.ErrorListener errorListener = rb.errorListener;
        final Response.ErrorListener fallback = builder.fallbackListener;
        // This overwrites any success listener already on the request builder, even with null.
        rb.successListener = builder.successListener;
        rb.errorListener = error -> {
            // Either listener may be null; a null one is skipped.
            if (fallback != null) fallback.onErrorResponse(error);
            if (errorListener != null) errorListener.onErrorResponse(error);
        };
        rb.build().sendSignedRequest();
    }

    public static final class Builder {
        public final ApiRequestSender.Builder requestBuilder;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener fallbackListener;

        public Builder(Context context) {
            requestBuilder = new ApiRequestSender.Builder(context);
            // Uses the request queue that VolleyRequestManager returns for this context.
            requestBuilder.requestQueue = VolleyRequestManager.getRequestQueue(context);
        }
    }
}
