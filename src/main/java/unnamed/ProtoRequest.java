/*
 * Builder-driven Volley request. Callers fill a Builder (context, expected answer type, message,
 * url, listeners) and call send. send creates one process-wide RequestQueue on first use and
 * enqueues the request. The body and its content type follow the message's kind: protobuf bytes or
 * fastjson JSON. The answer is decoded the same way, based on defaultInstance's kind, and passed
 * to successListener, or to responseListener when no successListener is set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.alibaba.fastjson.JSON;
import com.google.protobuf.MessageLite;

/**
 * A POST of a request message whose answer is parsed as the type of the default instance given: protobuf
 * messages in their wire format, plain message beans as JSON.
 */
public class ProtoRequest extends Request<Object> {
    /**
     * Shared by every instance and created on the first send, under the class lock.
     */
    private static RequestQueue queue;
    public final Builder builder;

    public static Builder create(Context context, Object defaultInstance) {
        return new Builder(context, defaultInstance);
    }

    public static Builder newBuilder(Context context, Object defaultInstance) {
        return new Builder(context, defaultInstance);
    }

    public ProtoRequest(Builder builder) {
        // Method, url and the error listener are read once here, so later changes to those Builder
        // fields do not reach Volley.
        super(builder.method, builder.url, builder.errorListener);
        this.builder = builder;
        // Without a policy, Volley's default timeouts and retries apply. Responses are never
        // cached.
        setRetryPolicy(builder.retryPolicy != null ? builder.retryPolicy : new DefaultRetryPolicy());
        setShouldCache(false);
    }

    public void send() {
        synchronized (ProtoRequest.class) {
            // The application context keeps the queue from holding an Activity. Because the queue
            // is built only once, contexts from later requests are ignored.
            if (queue == null) queue = Volley.newRequestQueue(builder.context.getApplicationContext());
        }
        queue.add(this);
    }

    public void sendRequest() {
        send();
    }

    @Override
    public String getBodyContentType() {
        // Recomputed on each call from the first non-null message field, so it always matches the
        // body that getBody writes.
        return builder.message() instanceof MessageLite ? "application/x-protobuf" : "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        Object message = builder.message();
        // With no message the body is empty and is still labeled as JSON.
        if (message == null) return new byte[0];
        return message instanceof MessageLite ? ((MessageLite) message).toByteArray() : JSON.toJSONBytes(message);
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            Object type = builder.defaultInstance;
            // The message kind of defaultInstance picks the decoder. A null defaultInstance makes
            // type.getClass() throw, and the error is returned as a ParseError.
            Object parsed = type instanceof MessageLite
                    ? ((MessageLite) type).getParserForType().parseFrom(response.data)
                    : JSON.parseObject(response.data, type.getClass());
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(Object response) {
        // successListener wins when both listeners are set; with neither, the parsed answer is
        // dropped.
        Response.Listener listener = builder.successListener != null ? builder.successListener : builder.responseListener;
        if (listener != null) listener.onResponse(response);
    }

    public static class Builder {
        public final Context context;
        public final Object defaultInstance;
        /** The message sent: one field under the three names callers use. */
        public Object requestData;
        public Object request;
        public Object requestBody;
        public String url;
        /** Whether url is a full address (the bidding servers) rather than one of the app's server. */
        public boolean absoluteUrl;
        public int method = Request.Method.POST;
        public Response.Listener successListener;
        public Response.Listener responseListener;
        public Response.ErrorListener errorListener;
        public RetryPolicy retryPolicy;

        public Builder(Context context, Object defaultInstance) {
            this.context = context;
            this.defaultInstance = defaultInstance;
        }

        Object message() {
            // Returns the first non-null of requestData, request and requestBody, in that order.
            return requestData != null ? requestData : request != null ? request : requestBody;
        }

        public ProtoRequest build() {
            return new ProtoRequest(this);
        }
    }
}
