/*
 * Wraps three signed requests to one backend. Each method gets a builder from newRequestBuilder()
 * and sets a URL built by buildUrl2 from getBaseUrl() and one of the decoded path constants. It
 * then sets the caller's success and error listeners and method 1, and builds and sends the signed
 * request. The methods differ only in their body: a JSON array built from a string map, a single
 * JSON object of four strings, or no body at all.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi extends NetworkRequestBase {

    public BaseApi(Context context) {
        super(context);
    }

    public static final String pathSingle = StringDecoder.decode("");
    public static final String pathAll = StringDecoder.decode("");
    public static final String pathList = StringDecoder.decode("");
    public static final String pathUpdate = StringDecoder.decode("");

    /**
     * Passes the net-mode tag, the base URL and the given path to
     * DeviceInfoHelper.generateTimestampedKey; every request method here routes its path constant
     * through this.
     */
    public String buildUrl2(String path) {
        return DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeTag(), getBaseUrl(), path);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    /**
     * Each map entry becomes its own JSON object holding the key and the value under two decoded
     * field names. A JSONException on one entry is only printed, and that possibly partial object
     * is still appended, so an empty map sends an empty array.
     */
    public void postArrayRequest(Map<String, String> reportParam, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> iterator = reportParam.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            JSONObject item = new JSONObject();
            try {
                item.put(StringDecoder.decode(""), entry.getKey());
                item.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(item);
        }
        // The array goes into paramArray rather than params and targets pathUpdate.
        ApiRequestSender.Builder builder = newRequestBuilder();
        builder.url = buildUrl2(pathUpdate);
        builder.paramArray = jsonArray;
        builder.successListener = success;
        builder.errorListener = error;
        builder.method = 1;
        builder.build().sendSignedRequest();
    }

    /**
     * All four values go under fixed keys; with org.json, putting a null value removes that key,
     * so null arguments are simply left out of the body.
     */
    public void postFormRequest(String type, String status, String id, String ids, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), type);
            params.put(StringDecoder.decode(""), status);
            params.put(StringDecoder.decode(""), id);
            params.put(StringDecoder.decode(""), ids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequestSender.Builder builder = newRequestBuilder();
        builder.url = buildUrl2(pathSingle);
        builder.params = params;
        builder.successListener = success;
        builder.errorListener = error;
        builder.method = 1;
        builder.build().sendSignedRequest();
    }

    public void getRequest(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        ApiRequestSender.Builder builder = newRequestBuilder();
        builder.url = buildUrl2(pathList);
        // params is set to null so the request carries no body object, while it still uses method
        // 1 like the other two.
        builder.params = null;
        builder.successListener = success;
        builder.errorListener = error;
        builder.method = 1;
        builder.build().sendSignedRequest();
    }
}
