/*
 * Wraps a payload string in a JSON object together with an auth object holding the app prefix and
 * device id, encrypts the serialised object with the shared AES key and returns it as Base64
 * without line breaks.
 */
package com.zx.net;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class PayloadBuilder extends BaseConfig {

  public static String buildPayload(String payload) throws Exception {
    JSONObject requestObject = new JSONObject();
    JSONObject authData = new JSONObject();

    String abbr = AppConfig.getPrefix(AppConfig.prefixName);
    authData.put(StringDecoder.decode(""), abbr);
    String instId = AppConfig.deviceId;
    authData.put(StringDecoder.decode(""), instId);

    requestObject.put(StringDecoder.decode(""), authData);
    requestObject.put(StringDecoder.decode(""), payload);

    // The encryption covers the whole object, auth data included, so the receiver must decrypt
    // before it can read either part.
    byte[] nonceKeyBytes = CryptoUtil.encrypt(requestObject.toString(),
        aesKey, StringDecoder.decode(""));
    return new String(Base64.encode(nonceKeyBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
  }

  @Java2C.Method2C
  public native static void report(String payload);
}
