/*
 * Sends one request whose body comes from the native a(obj, appId, cmd) and returns a single value
 * taken from the encrypted reply. The reply JSON holds a Base64 field. That field is decoded,
 * decrypted with BaseConfig.key, parsed as JSON again and read for one string. Any non-200 status
 * stops the chain with an exception.
 */
package com.zx.net;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class DecodedFetcher extends BaseConfig {

    public static String fetchAndDecode(JSONObject obj, String appId, String cmd) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        // The headers start as the query map built from the base URL. Clearing first removes
        // whatever entries the builder already held, so only the map's entries remain.
        HashMap<String, String> queryMap = ClientSupport.buildQueryMap(BaseConfig.getBaseUrl());
        builder.headers.clear();
        builder.headers.putAll(queryMap);

        HttpRequest.Builder requestBuilder = builder.setUrl(StringDecoder.decode(""));
        requestBuilder.method = StringDecoder.decode("");
        requestBuilder.body = ContentBody.createFromString(MediaType.parse(StringDecoder.decode("")), a(obj, appId, cmd));
        requestBuilder.tag = StringDecoder.decode("");

        ClientConfig client = ClientSupport.clientInstance;
        HttpRequest request = new HttpRequest(builder);
        RequestCall call = new RequestCall(client, request);
        Response2 resp = call.execute();
        // Any status other than 200 throws a RuntimeException that joins two response header
        // values. headerValue returns null for an absent header, which string concatenation shows
        // as "null".
        if(resp.code != 200) {
            String execption = resp.headerValue(StringDecoder.decode(""));
            String msg = resp.headerValue(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + execption + StringDecoder.decode("") + msg);
        }

        // string() reads the whole body as UTF-8 and closes its stream. getString throws a
        // JSONException when the field is missing.
        String resut = resp.body.string();
        JSONObject json = new JSONObject(resut);
        String seed = json.getString(StringDecoder.decode(""));
        // NO_WRAP decodes Base64 without line breaks. The decrypted text must itself be a JSON
        // object, or the next line throws.
        byte[] bytes = Base64.decode(seed, Base64.NO_WRAP);
        String decoded = CryptoUtil.decrypt(bytes, BaseConfig.key, StringDecoder.decode(""));
        JSONObject value = new JSONObject(decoded);
        String decodedKey = value.getString(StringDecoder.decode(""));
        return decodedKey;
    }

    @Java2C.Method2C
    private static native String a(JSONObject obj, String appId, String cmd) throws Exception;

}
