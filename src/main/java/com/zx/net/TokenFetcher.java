/*
 * Sends a request whose body comes from a native method to a token endpoint with the base-URL
 * query map as headers, requires HTTP 200, then Base64-decodes one field of the JSON reply and
 * decrypts it with the shared AES key. The decrypted text is returned as it is, with no parsing,
 * caching or storage.
 */
package com.zx.net;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class TokenFetcher extends BaseConfig {

  public static String fetchToken() throws Exception {
    HttpRequest.Builder builder = new HttpRequest.Builder();
    HashMap<String, String> params = ClientSupport.buildQueryMap(BaseConfig.getBaseUrl());
    builder.headers.clear();
    builder.headers.putAll(params);
    builder.url(StringDecoder.decode(""));
    builder.method = StringDecoder.decode("");
    String requestBody = buildRequestBody();
    builder.body = ContentBody.createFromString(MediaType.parse(StringDecoder.decode("")), requestBody);
    builder.contentType = StringDecoder.decode("");
    ClientConfig client = ClientSupport.clientInstance;
    Response2 response = new RequestCall(client, new HttpRequest(builder)).execute();
    // On any status other than 200 the body is left unread and two response header values are
    // placed in the exception message.
    if (response.code != HttpURLConnection.HTTP_OK) {
      String msg = response.headerValue(StringDecoder.decode(""));
      String err = response.headerValue(StringDecoder.decode(""));
      throw new RuntimeException(StringDecoder.decode("")+msg+StringDecoder.decode("")+err);
    }

    String respBody = response.body.string();
    JSONObject responseObject = new JSONObject(respBody);
    // The reply must be a JSON object that holds the encrypted field, or getString throws
    // JSONException.
    String encryptResponse = responseObject.getString(StringDecoder.decode(""));
    byte[] encryptData = Base64.decode(encryptResponse, Base64.NO_WRAP);
    String responseData = CryptoUtil.decrypt(encryptData, aesKey, StringDecoder.decode(""));
    return responseData;
  }


  @Java2C.Method2C
  private native static String buildRequestBody() throws Exception;
}
