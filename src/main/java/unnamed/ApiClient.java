/*
 * Sends JSON payloads to the backend as signed POST requests. Each method builds a URL from a
 * decoded path, wraps the caller's data in a new JSON body and passes a populated builder to
 * sendSignedRequest. A lazily created singleton owns the one KsBiddingSource, so all three methods
 * share it. postJson and postFlagged replace null listeners with no-op ones and log the body they
 * send. postEncrypted ignores every response and sends the plain data when encryption fails.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed client.
     */
    public static volatile ApiClient instance;

    /**
     * Created when the singleton is constructed, so AppBootstrap2.getApp() must already return the
     * app before the first getInstance call.
     */
    public KsBiddingSource requestQueue = new KsBiddingSource(AppBootstrap2.getApp());

    /**
     * The unlocked check skips synchronization once the instance exists. The second check inside
     * the lock stops two threads that both saw null from creating two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public void postJson(JSONObject json,
                         Response.Listener<JSONObject> successListener,
                         Response.ErrorListener errorListener) {

        // Null listeners are swapped for shared no-op instances, so the builder always gets
        // non-null callbacks.
        if (successListener == null) {
            successListener = EmptyResponseListener.instance;
        }

        if (errorListener == null) {
            errorListener = NoOpErrorListener.INSTANCE;
        }

        String url = requestQueue.buildUrl(StringUtils2.decode(""));

        JSONObject body = new JSONObject();
        // A JSONException is only logged; the request still goes out with whatever body was built.
        try {
            body.put(StringUtils2.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String logString = body.toString();
        DeviceInfoHelper.formatJson(logString);

        // 15000 ms timeout, one retry and backoff multiplier 1. Volley raises the retry's timeout
        // to 15000 + 15000 × 1 = 30000 ms, so a failing call can take about 45 s before
        // errorListener runs.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                1,
                1f
        );

        ApiRequestSender.Builder builder = requestQueue.newRequestBuilder();
        builder.url = url;
        builder.params = body;
        builder.retryPolicy = retryPolicy;
        builder.successListener = successListener;
        builder.errorListener = errorListener;
        builder.method = Request.Method.POST;
        // build() turns the populated builder into the sender that signs and dispatches the
        // request.
        builder.build().sendSignedRequest();
    }

    /**
     * AES加密上报接口
     */
    public void postEncrypted(String eventType, JSONObject data) {
        // Both listeners discard their input, so the caller learns nothing about success or
        // failure of this report.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {}
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {}
        };

        String endpoint = requestQueue.buildUrl(StringUtils2.decode(""));

        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringUtils2.decode(""), eventType);
            // If encryption throws, the catch stores the raw data under another key instead. The
            // boolean flag below is then never added, so the server receives the event type and
            // the unencrypted data.
            String encrypted = AESUtils.encrypt(data.toString());
            wrapper.put(StringUtils2.decode(""), encrypted);
            wrapper.put(StringUtils2.decode(""), true);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                wrapper.put(StringUtils2.decode(""), data);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }

        // Debug builds log the event type and the plain data, not the wrapper that is actually
        // sent.
        if (AppBootstrap2.isDebug()) {
            try {
                JSONObject out = new JSONObject();
                out.put(StringUtils2.decode(""), eventType);
                out.put(StringUtils2.decode(""), data);
                DeviceInfoHelper.formatJson(out.toString());
            } catch (Exception ex) {
            }
        }

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                1,
                1f
        );

        ApiRequestSender.Builder builder = requestQueue.newRequestBuilder();
        builder.url = endpoint;
        builder.params = wrapper;
        builder.retryPolicy = retryPolicy;
        builder.successListener = listener;
        builder.errorListener = errorListener;
        builder.method = Request.Method.POST;
        builder.build().sendSignedRequest();
    }

    public void postFlagged(JSONObject payload,
                            Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {

        if (successListener == null) {
            successListener = EmptyResponseListener.instance;
        }
        if (errorListener == null) {
            errorListener = NoOpErrorListener.INSTANCE;
        }

        String url = requestQueue.buildUrl(StringUtils2.decode(""));

        JSONObject body = new JSONObject();
        try {
            // Differs from postJson only in the body layout: a boolean true flag sits beside the
            // payload.
            body.put(StringUtils2.decode(""), true);
            body.put(StringUtils2.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String logString = body.toString();
        DeviceInfoHelper.formatJson(logString);

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                1,
                1f
        );

        ApiRequestSender.Builder builder = requestQueue.newRequestBuilder();
        builder.url = url;
        builder.params = body;
        builder.retryPolicy = retryPolicy;
        builder.successListener = successListener;
        builder.errorListener = errorListener;
        builder.method = Request.Method.POST;
        builder.build().sendSignedRequest();
    }
}
