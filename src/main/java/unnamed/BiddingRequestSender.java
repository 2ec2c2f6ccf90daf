/*
 * A BaseRequest whose builder defaults to GET and whose createRequest makes a Volley StringRequest
 * from the inherited method, URL and listeners. The retry policy is applied only when one was set.
 * createBuilder and newBuilder both return a builder on the shared Volley queue, and send starts
 * the inherited sendRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/** Sends a bidding win or loss notice to the URL an ad source gave, and reads the answer as text. */
public final class BiddingRequestSender extends BaseRequest<BiddingRequestSender, String> {

    public BiddingRequestSender(Builder builder) {
        super(builder);
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context, VolleyRequestManager.getRequestQueue(context));
    }

    public static Builder newBuilder(Context context) {
        return createBuilder(context);
    }

    public void send() {
        sendRequest();
    }

    @Override
    public Request<?> createRequest(String headerStr, JSONObject params) {
        StringRequest request = new StringRequest(method, url, successListener, errorListener);
        // Without an explicit policy, Volley's default retry policy stays in place.
        if (retryPolicy != null) request.setRetryPolicy(retryPolicy);
        return request;
    }

    public static class Builder extends BaseRequest.Builder<BiddingRequestSender, String> {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            // Set after the super constructor runs, so it overrides any default the base builder
            // chose; callers can still change it before build.
            method = Request.Method.GET;
        }

        @Override
        public BiddingRequestSender build() {
            return new BiddingRequestSender(this);
        }
    }
}
