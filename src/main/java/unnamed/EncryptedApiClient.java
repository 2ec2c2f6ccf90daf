/*
 * Sends a JSON payload through a Volley queue in encrypted form. The payload is AES-encrypted and
 * Base64-encoded, then wrapped with a timestamp, a random UUID and a version number. The wrapper
 * is signed by AES-encrypting a formatted string of the device id, the product id and those
 * fields, and hex-encoding the result. The signed wrapper is the body of a header-carrying JSON
 * request. Success goes to a response listener, and errors are turned into a code and message for
 * the caller's IResponse. request returns this client as the Requester.
 */
package unnamed;

import android.app.Application;
import android.util.Base64;
import android.util.Pair;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.request.ApiEncryptRequest;
import com.telravik.tool.network.response.IResponse;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.UUID;

import org.json.JSONObject;

public class EncryptedApiClient extends ResponseTypeResolver {

    public final RequestQueue requestQueue;
    public JSONObject payload;

    /**
     * @param payload 待加密字段
     */
    public EncryptedApiClient(JSONObject payload) {
        this.requestQueue = Volley.newRequestQueue(Utils.getApp());
        this.payload = payload;
    }

    @Override
    public <T> Requester request(ApiRequest2 apirequest, final IResponse<T> response) {
        int code = apirequest.code;
        // maps the request type code to a Volley request method
        int apiRequestMode = code != 1 ? code != 2 ? code != 3 ? code != 4 ? 6 : 3 : 2 : 1 : 0;
        String apiUrl = apirequest.url;
        // The payload field is read at call time, so assigning a new payload changes what later
        // requests send.
        JSONObject requestDataObj = this.payload;
        Application application = Utils.getApp();

        // Stays an empty object unless every step inside the try block succeeds.
        JSONObject obj = new JSONObject();
        try {
            String jsonContent = requestDataObj.toString();
            String aesKey = StringDecoder.decode("");
            String aesIv = StringDecoder.decode("");
            byte[] encryptedData = Base64.encode(
                    CommonUtils.aesEncrypt(jsonContent, StandardCharsets.UTF_8.name(), aesKey, aesIv), Base64.NO_WRAP);
            // NO_WRAP keeps the Base64 text on one line, and trim removes any surrounding
            // whitespace.
            String requestDataEncrypted = new String(encryptedData).trim();

            ApiEncryptRequest data = new ApiEncryptRequest();
            data.setData(requestDataEncrypted);
            data.setTimestamp(System.currentTimeMillis());
            data.setUuid(UUID.randomUUID().toString().replaceAll(StringDecoder.decode(""), ""));
            data.setVer(1);

            // 先处理签名
            String devId = DeviceIdProvider.getDeviceId(application);
            String prdId = SdkManager.getInstance().getParams().getPrdId();
            // The argument order decides which placeholder each field fills, so reordering the
            // arguments changes the signature.
            String sortParamStr = MessageFormat.format(StringDecoder.decode(""),
                    devId, prdId, data.getTimestamp().toString(), data.getUuid(), data.getVer().toString(), requestDataEncrypted);
            byte[] signEncrypted = CommonUtils.aesEncrypt(sortParamStr, StandardCharsets.UTF_8.name(),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            // The signature is the hex form of the encrypted bytes, unlike the data field, which
            // is Base64.
            String sign = HexDigest.digestToHex(signEncrypted);
            data.setSignature(sign);

            // Serializing the bean with Gson and parsing the text back gives the JSONObject body
            // that the request constructor takes.
            String tmp = GsonUtils.toJson(data);
            obj = new JSONObject(tmp);
        } catch (Exception err) {
            // on failure the request is sent with an empty body
        }

        JsonResponseListener4 jsonRequestSuccessListener = new JsonResponseListener4(this, response);
        Response.ErrorListener jsonRequestErrorListener = error -> handleError(response, error);

        // The request is only queued here; results arrive later on the two listeners.
        requestQueue.add(new HeaderJsonRequest(apiRequestMode, apiUrl, obj, null, null, jsonRequestSuccessListener, jsonRequestErrorListener));
        return this;
    }

    /**
     * When response is null the error is dropped; otherwise the Volley error is split into a code
     * and message pair.
     */
    public final <T> void handleError(IResponse<T> response, VolleyError error) {
        if (response != null) {
            Pair<String, String> ret = CommonUtils.getErrorCodeAndMessage(error);
            response.onFailure(ret.first, ret.second);
        }
    }

}
