/*
 * Volley JSON request for a server that encrypts the request body and wraps each answer in a
 * status envelope. The builder fills in missing params and requires a URL. createRequest then
 * wraps this request's method, URL and the given JSON in a ServerJsonRequestImpl whose listeners
 * report back to this request under the given identifier. The inner request sends the
 * AES-encrypted JSON text and puts the identifier text into a header. It decrypts the answer and
 * checks its status code, then passes the data field on as text. ResponseListenerAdapter turns
 * that text back into a JSONObject for the listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerJsonRequest extends BaseRequest<ServerJsonRequest, JSONObject> {

    public ServerJsonRequest(BaseRequest.Builder<ServerJsonRequest, JSONObject> builder) {
        super(builder);
    }

    /**
     * The builder takes the Volley queue that VolleyRequestManager keeps for this context.
     */
    public static BaseRequest.Builder<ServerJsonRequest, JSONObject> builder(Context context) {
        return new Builder(context, VolleyRequestManager.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest(String identifier, JSONObject json) {
        // Both listeners carry the identifier so that answers and errors can be matched to this
        // request.
        VolleyResponseListener responseListener = new VolleyResponseListener(this, identifier);
        ErrorForwarder errorForwarder = new ErrorForwarder(this, identifier);

        // The identifier doubles as the header value, encryption is switched on, and a retryCount
        // of 0 means deliverResponse accepts only status code 0 as success.
        ServerJsonRequestImpl request = new ServerJsonRequestImpl(method, url, json, identifier, true, responseListener, errorForwarder, 0);
        // A retry policy set on the builder wins; otherwise the request gets a 10000 ms timeout,
        // one retry and Volley's default backoff multiplier.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        if (Constants.debugEnabled) {
            StringUtils2.concatTen("", "",
                    "", "", "", "",
                    "", "", "", "");
            JSONObject debugParams = params;
            if (debugParams != null) {
                debugParams.toString();
            }
            StringUtils2.concat("", "", "",
                    "");
        }

        return request;
    }

    /** Hands the data text of an answer, read as JSON, to the listener; text that is not JSON goes to the error listener. */
    public static class ResponseListenerAdapter implements Response.Listener<Object> {
        public final Response.Listener<JSONObject> listener;
        public final Response.ErrorListener errorListener;

        public ResponseListenerAdapter(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            this.listener = listener;
            this.errorListener = errorListener;
        }

        @Override
        public void onResponse(Object response) {
            // A null or empty answer becomes an empty JSONObject instead of a parse error.
            String text = response == null ? "" : response.toString();
            try {
                JSONObject json = TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
                // A JSONException thrown by the listener itself is also caught below and reported
                // as a ParseError.
                if (listener != null) listener.onResponse(json);
            } catch (JSONException e) {
                if (errorListener != null) errorListener.onErrorResponse(new ParseError(e));
            }
        }
    }

    public static class ServerJsonRequestImpl extends JsonRequest {

        /**
         * Value for the single header sent by getHeaders: it starts as the identifier text and is
         * rewritten if the key is removed.
         */
        public String authToken;
        /**
         * Used only as the status code that deliverResponse treats as success.
         */
        public int retryCount = 0;
        /**
         * When true, parseNetworkResponse decrypts the body before it is delivered.
         */
        public boolean encrypted;

        public ServerJsonRequestImpl(int method,
                                     String url,
                                     JSONObject jsonRequest,
                                     String authToken,
                                     boolean encrypted,
                                     Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener,
                                     int retryCount) {
            // jsonRequest must not be null, since its text is encrypted here to form the body;
            // wrapping the listener lets the String from deliverResponse be parsed back into JSON.
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), new ResponseListenerAdapter(listener, errorListener), errorListener);
            this.encrypted = encrypted;
            if (Constants.debugEnabled) {
                UnmodName.decode("");
                UnmodName.decode("");
                EncodeUtils.encryptAesBody(jsonRequest.toString());
            }
            this.retryCount = retryCount;
            this.authToken = authToken;
            // Strip one key from the header JSON when it is present
            try {
                // Text that is not a JSON object throws here, and the empty catch keeps authToken
                // unchanged.
                JSONObject authJson = new JSONObject(authToken);
                if (authJson.has(UnmodName.decode(""))) {
                    authJson.remove(UnmodName.decode(""));
                    this.authToken = authJson.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void deliverResponse(Object response) {
            // The answer is the String built by parseNetworkResponse.
            String responseStr = (String) response;
            String start = UnmodName.decode("");
            String end = UnmodName.decode("");

            if (responseStr != null) {
                try {
                    JSONObject responseJsonObject = new JSONObject(responseStr);
                    // optInt gives 0 when the status field is missing or not a number, which
                    // matches the usual retryCount of 0 and so counts as success.
                    int error = responseJsonObject.optInt(UnmodName.decode(""));
                    if (error == retryCount) {
                        responseStr = responseJsonObject.optString(UnmodName.decode(""));
                        // optString returns empty text for a missing field; that or a match with a
                        // decoded constant delivers a fixed fallback text instead.
                        if (responseStr != null && !UnmodName.decode("").equals(responseStr) && !"".equals(responseStr)) {
                            super.deliverResponse(responseJsonObject.optString(UnmodName.decode("")));
                        } else {
                            super.deliverResponse(UnmodName.decode(""));
                        }
                    } else {
                        // On any other code, the message field and the code go into a
                        // StarbabaServerError that is sent to the error listener.
                        responseStr = responseJsonObject.optString(UnmodName.decode(""));
                        StarbabaServerError serverError = new StarbabaServerError();
                        serverError.setErrorCode(error);
                        serverError.setMessage(responseStr);
                        deliverError(serverError);
                    }
                } catch (Exception e) {
                    if (Constants.debugEnabled) {
                        e.printStackTrace();
                    }
                    ParseError parseError = new ParseError(e);
                    // Copying the stack makes the ParseError point at where the original failure
                    // happened.
                    parseError.setStackTrace(e.getStackTrace());
                    deliverError(parseError);
                }
            } else {
                super.deliverResponse(UnmodName.decode(""));
            }
        }

        @Override
        public String getBodyContentType() {
            return UnmodName.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // With a non-empty authToken this map, holding only that one header, replaces Volley's
            // default headers.
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(UnmodName.decode(""), authToken);
                return headers;
            }
            return super.getHeaders();
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String data;
                // If decryption yields null for a non-empty body, the raw bytes are used as text
                // so that an unencrypted answer still gets through.
                if (encrypted) {
                    data = EncodeUtils.decryptAesBody(new String(response.data));
                    if (response.data.length > 0 && data == null) {
                        data = new String(response.data);
                    }
                } else {
                    // new String without a charset decodes with the platform default charset.
                    data = new String(response.data);
                }
                return Response.success(data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // A failure here becomes a Volley error and never reaches deliverResponse.
                return Response.error(new ParseError(e));
            }
        }

    }

    public static class Builder extends BaseRequest.Builder {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public BaseRequest build() {
            // Missing params become an empty JSONObject, so later code that reads them sees an
            // object rather than null.
            if (params == null) {
                params = new JSONObject();
            }
            // A request without a URL fails at build time rather than when it is sent.
            if (url == null) {
                throw new IllegalArgumentException(UnmodName.decode(""));
            }
            return new ServerJsonRequest(this);
        }

    }
}
