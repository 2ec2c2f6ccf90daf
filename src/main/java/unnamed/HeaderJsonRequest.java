package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderJsonRequest extends JsonObjectRequest {

    public JSONObject body;
    public String url;
    public final HashMap<String, String> headers;

    public HeaderJsonRequest(int method, String url, JSONObject body, HashMap<String, String> headers,
                             RetryPolicy retryPolicy, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.headers = headers;
        this.url = url;
        this.body = body;

        if (retryPolicy == null) {
            retryPolicy = new DefaultRetryPolicy(10 * 1000, 0, 0);
        }
        setRetryPolicy(retryPolicy);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public Map<String, String> getHeaders() {
        JSONObject deviceInfoJson = DeviceInfoHelper.buildDeviceInfo(Utils.getApp());
        if (this.headers != null) {
            for (String key : headers.keySet()) {
                try {
                    deviceInfoJson.put(key, headers.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        HashMap<String, String> headerMap = new HashMap<>();
        String value = deviceInfoJson.toString();

        StringDecoder.decode("");
        StringDecoder.decode("");
        headerMap.put(StringDecoder.decode(""), value);
        return headerMap;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (this.body != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.body.toString();
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        response.toString();
        if (response.optBoolean(StringDecoder.decode(""))) {
            super.deliverResponse(response);
        } else {
            int code = response.optInt(StringDecoder.decode(""));
            int errCode = response.optInt(StringDecoder.decode(""));
            String toastMsg = response.optString(StringDecoder.decode(""));
            int i = code;
            if (errCode != 0) {
                i = errCode;
            }
            CommonServerError serverError = new CommonServerError(response.toString());
            serverError.setCode(code);
            serverError.setErrorCode(i);
            serverError.setToastMsg(toastMsg);
            deliverError(serverError);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        String errorInfo = String.format(StringDecoder.decode(""), this.url, this.headers, error.toString());
        StringDecoder.decode("");
    }

}
