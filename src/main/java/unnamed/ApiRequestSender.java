/*
 * Collects a URL, HTTP method, JSON params or array, listeners, retry policy and Volley queue
 * through Builder, and sends them as one signed request. sendSignedRequest builds a device-info
 * envelope, stamps it with the current time, signs it, passes it through RequestSigner, then
 * creates a BaseJsonRequest with the envelope's string as dynamic parameter and the wrapped params
 * as body, and adds it to the queue. Success and error callbacks go through JsonCallbackListener
 * and ErrorForwardingListener2, each given this sender and the same envelope string.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestSender {
    public static final String TAG = StringDecoder.decode("");
    public JSONObject params;
    public JSONArray paramArray;
    public int method;
    public Context context;
    public DefaultRetryPolicy retryPolicy;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    @NonNull
    public String url;
    public RequestQueue requestQueue;

    /**
     * Fields are copied once, so builder changes after build() do not reach this sender.
     */
    public ApiRequestSender(Builder builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
    }

    public Request<?> buildRequest(String dynamicParam, JSONObject requestBody) {
        BaseJsonRequest request = new BaseJsonRequest(method, url, requestBody, dynamicParam,
                new JsonCallbackListener(ApiRequestSender.this, dynamicParam),
                new ErrorForwardingListener2(ApiRequestSender.this, dynamicParam), 0);
        // A retry policy set on the builder wins; otherwise Volley's DefaultRetryPolicy gets a
        // 10000 ms timeout, one retry and a backoff multiplier of 1.0.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        StringUtils2.concat("", "", "", "");
        if (paramArray != null) {
            StringDecoder.decode("");
            paramArray.toString();
        } else {
            StringDecoder.decode("");
            if (params != null) {
                params.toString();
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        return request;
    }

    public static class Builder {
        public Context context;
        public DefaultRetryPolicy retryPolicy;
        public RequestQueue requestQueue;
        public int method;
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;

        public Builder(Context context) {
            // POST unless the caller changes method.
            this.method = Request.Method.POST;
            this.context = context;
        }

        public ApiRequestSender build() {
            // An empty object is filled in so buildParams has something to wrap when no array is
            // set.
            if (params == null) {
                params = new JSONObject();
            }
            // The URL is the one required setting; build() throws IllegalArgumentException without
            // it.
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new ApiRequestSender(this);
        }
    }

    public final void sendSignedRequest() {
        try {
            JSONObject envelope = DeviceInfoHelper.buildDeviceInfo(context);
            // The timestamp goes in before generateSign so the signature covers it; the signature
            // is then added to the same envelope.
            envelope.put(StringDecoder.decode(""), System.currentTimeMillis());
            String signature = EncodeUtils.generateSign(envelope);
            envelope.put(StringDecoder.decode(""), signature);
            RequestSigner.sign(envelope);
            Request<?> request = buildRequest(envelope.toString(), buildParams());
            // requestQueue must have been set on the builder, since build() does not check it.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject buildParams() {
        // A non-empty array takes precedence and is wrapped under a single key; an empty array
        // falls through to params. If wrapping params fails, the unwrapped params are returned.
        if (paramArray != null && paramArray.length() > 0) {
            JSONArray copy = paramArray;
            JSONObject tmp = new JSONObject();
            try {
                tmp.put(StringDecoder.decode(""), copy);
            } catch (Exception e) {
            }
            return tmp;
        } else {
            JSONObject original = params;
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(StringDecoder.decode(""), original);
                return wrapper;
            } catch (Exception e) {
            }
            return original;
        }
    }
}
