/*
 * Volley listener that pulls one array out of a JSON object reply and hands it to the success
 * callback. It reports an error result with code -1 instead when that array is absent.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayResponseListener implements Response.Listener<JSONObject> {
    public final SuccessCallback successCallback;
    public final ErrorCallback errorCallback;

    public JsonArrayResponseListener(SuccessCallback successCallback, ErrorCallback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        SuccessCallback successCallback = this.successCallback;
        ErrorCallback errorCallback = this.errorCallback;
        // optJSONArray returns null both when the key is missing and when its value is not an
        // array, so both cases take the error branch.
        JSONArray array = response.optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            successCallback.onSuccess(array);
        } else {
            errorCallback.onError(new ErrorResult(-1, StringDecoder.decode("")));
        }
    }
}
