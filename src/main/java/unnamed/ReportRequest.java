/*
 * Sends a signed POST report built from two strings. Its keys and endpoint are decoded once, in
 * the static initializer. postReport derives the request URL from the network-mode tag and that
 * endpoint, puts both values into a JSON body, and passes URL, body and listeners to a request
 * builder from the base class before sending.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ReportRequest extends NetworkRequestBase {
    public static final String keyOne;
    public static final String keyTwo;
    public final static String endpointUrl;
    static {
        StringDecoder.decode("");
        keyOne = StringDecoder.decode("");
        keyTwo = StringDecoder.decode("");
        endpointUrl = StringDecoder.decode("");
    }

    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    public void postReport(String first, String second) {
        String url = DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeTag(), StringDecoder.decode(""), endpointUrl);
        JSONObject jsonObject = new JSONObject();
        // If adding either value fails, the error is swallowed and the request is still sent with
        // whatever the body already holds.
        try {
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
        } catch (Exception e) {
        }
        ApiRequestSender.Builder builder = newRequestBuilder();
        builder.url = url;
        builder.params = jsonObject;
        // Neither listener acts on the result: the success one only casts the response to JSON,
        // and the error one is empty.
        builder.successListener = new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                JSONObject response = (JSONObject) obj;
            }
        };
        builder.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        };
        builder.method = Request.Method.POST;
        ApiRequestSender sender = builder.build();
        sender.sendSignedRequest();
    }
}
