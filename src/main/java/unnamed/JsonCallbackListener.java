/*
 * Volley success listener tied to one ApiRequestSender: on each response it forwards the
 * JSONObject to that request's successListener when one is set. requestTag is stored but not read
 * here.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

public final class JsonCallbackListener implements Response.Listener {

    public final ApiRequestSender request;
    public final String requestTag;

    @Override
    public final void onResponse(Object response) {
        ApiRequestSender request = this.request;
        JSONObject responseObj = (JSONObject) response;
        // A listener built with a null request fails here with a NullPointerException on its first
        // response.
        Objects.requireNonNull(request);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject params = request.params;
        if (params != null) {
            params.toString();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (responseObj != null) {
            responseObj.toString();
        }
        StringDecoder.decode("");
        // With no successListener the response is dropped without notice; a null response is still
        // forwarded when a listener exists.
        Response.Listener<JSONObject> listener = request.successListener;
        if (listener != null) {
            listener.onResponse(responseObj);
        }
    }

    public JsonCallbackListener(ApiRequestSender request, String requestTag) {
        this.request = request;
        this.requestTag = requestTag;
    }
}
