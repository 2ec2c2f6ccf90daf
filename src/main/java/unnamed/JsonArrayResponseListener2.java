/*
 * Adapts a Volley JSON-object response to the success and error callbacks. The array under a
 * decoded key goes to onSuccess; otherwise onError receives an ApiError with code -1.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayResponseListener2 implements Response.Listener {
    public final SuccessCallback successCallback;
    public final ErrorCallback errorCallback;

    public JsonArrayResponseListener2(SuccessCallback successCallback, ErrorCallback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onResponse(Object object) {
        SuccessCallback it2 = this.successCallback;
        ErrorCallback it = this.errorCallback;
        // The cast assumes a JSONObject response. optJSONArray returns null both for a missing key
        // and for a non-array value, so both cases take the error branch.
        JSONArray jsonArray = ((JSONObject) object).optJSONArray(StringUtils2.decode(""));
        if (jsonArray != null) {
            it2.onSuccess(jsonArray);
        } else {
            it.onError(new ApiError(-1, StringUtils2.decode("")));
        }

    }
}
