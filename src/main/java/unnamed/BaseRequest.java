/*
 * Base for signed network requests built through a typed builder. The builder collects context,
 * queue, listeners, retry policy, method, URL and body, and the constructor copies them.
 * sendRequest then builds a device-info header, stamps it with the current time and a signature,
 * wraps the body in an outer object, and hands both to the subclass's createRequest before
 * queueing the result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type and U the type delivered to the success listener.
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {

    public Context context;

    public Response.Listener<U> successListener;

    public Response.ErrorListener errorListener;

    public RequestQueue requestQueue;

    //RETRY
    public DefaultRetryPolicy retryPolicy;

    @NonNull
    public String url;

    public JSONObject params;

    public int method;

    static {
        StringDecoder.decode("");
    }

    public BaseRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
    }

    /**
     * The signature is computed over the device info plus timestamp, so those must be in the
     * header first; the signature is then added to the same object, and the header becomes a
     * string only after RequestSigner.sign has been given it.
     */
    public final void sendRequest() {
        try {
            JSONObject header = DeviceInfoHelper.buildDeviceInfo(this.context);
            long time = Clock.now();
            header.put(StringDecoder.decode(""), time);
            String sign = EncodeUtils.generateSign(header);
            header.put(StringDecoder.decode(""), sign);
            RequestSigner.sign(header);
            String headerStr = header.toString();
            JSONObject rstParams;
            try {
                rstParams = new JSONObject();
                rstParams.put(StringDecoder.decode(""), params);
            } catch (Exception exc) {
                rstParams = params;
            }
            Request<?> request = createRequest(headerStr, rstParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract Request<?> createRequest(String headerStr, JSONObject rstParams);


    public static abstract class Builder<T extends BaseRequest<T, U>, U> {
        public Context context;

        public Response.Listener<U> successListener;

        public Response.ErrorListener errorListener;

        public RequestQueue requestQueue;

        //RETRY
        public DefaultRetryPolicy retryPolicy;

        /**
         * Requests default to POST unless a builder changes this field.
         */
        public int method = Request.Method.POST;

        public String url;

        public JSONObject params;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        /**
         * Concrete builders return the request type; the BaseRequest constructor reads every field
         * from the builder it is given.
         */
        public abstract T build();

    }

}
