/*
 * Posts a request whose body comes from a native method to a configuration endpoint, requires HTTP
 * 200, then Base64-decodes one field of the JSON reply and decrypts it with the AES key inherited
 * from BaseConfig into a second JSON object. Each section of that object is turned into a string
 * and compared with the copy held in AppConfig; only a changed value replaces the field and is
 * written to the shared encrypted store under its own record id (4, 11, 12, 15, 21, 22, 19).
 * Required sections are read with getString/getJSONObject, so a missing one throws and ends the
 * method, leaving any earlier sections already applied. The optional sections are skipped when
 * absent.
 */
package com.zx.net;

import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigFetcher extends BaseConfig {

  public static void fetchConfig() throws Exception {
    HttpRequest.Builder builder = new HttpRequest.Builder();
    HashMap<String, String> params = ClientSupport.buildQueryMap(BaseConfig.getBaseUrl());
    // The builder's headers are cleared before the query map is copied in, so no earlier header
    // survives.
    builder.headers.clear();
    builder.headers.putAll(params);
    builder.url(StringDecoder.decode(""));
    builder.method = StringDecoder.decode("");
    String requestBody = buildRequestBody();
    builder.body = ContentBody.createFromString(MediaType.parse(StringDecoder.decode("")), requestBody);
    builder.contentType = StringDecoder.decode("");
    ClientConfig client = ClientSupport.clientInstance;
    Response2 response = new RequestCall(client, new HttpRequest(builder)).execute();
    // On any status other than 200 the body is never read; two response header values are placed
    // in the exception message instead.
    if (response.code != HttpURLConnection.HTTP_OK) {
      String msg = response.headerValue(StringDecoder.decode(""));
      String err = response.headerValue(StringDecoder.decode(""));
      String errorMsg = StringDecoder.decode("")+msg+StringDecoder.decode("")+err;
      throw new RuntimeException(errorMsg);
    }
    String respBody = response.body.string();
    JSONObject responseObject = new JSONObject(respBody);
    String encryptResponse = responseObject.getString(StringDecoder.decode(""));
    // NO_WRAP decoding expects the encrypted field as one unbroken Base64 string.
    byte[] encryptData = Base64.decode(encryptResponse, Base64.NO_WRAP);
    String responseData = CryptoUtil.decrypt(encryptData, aesKey, StringDecoder.decode(""));
    JSONObject dataObject = new JSONObject(responseData);
    String newToken = dataObject.getString(StringDecoder.decode(""));
    DataManager bridge = DataManager.Holder.instance;
    // TextUtils.equals treats two nulls as equal and a null against a value as different, so the
    // first non-null token is always cached and stored.
    if (!TextUtils.equals(newToken, AppConfig.sessionToken)) {
      AppConfig.sessionToken = newToken;
      bridge.store.insertRecord(4, newToken, false);
    }
    JSONObject featureObject = dataObject.getJSONObject(StringDecoder.decode(""));
    String newFeature = featureObject.toString();
    if (!TextUtils.equals(newFeature, AppConfig.featureJson)) {
      AppConfig.featureJson = newFeature;
      bridge.store.insertRecord(11, newFeature, true);
    }
    JSONObject rulesObject = dataObject.getJSONObject(StringDecoder.decode(""));
    String newRules = rulesObject.toString();
    if (!TextUtils.equals(newRules, AppConfig.rulesJson)) {
      AppConfig.rulesJson = newRules;
      bridge.store.insertRecord(12, newRules, true);
    }
    JSONObject statusObject = dataObject.getJSONObject(StringDecoder.decode(""));
    String newStatus = statusObject.toString();
    if (!TextUtils.equals(newStatus, AppConfig.statusJson)) {
      AppConfig.statusJson = newStatus;
      bridge.store.insertRecord(15, newStatus, true);
    }
    // The rule set sits inside its own try block, so a malformed rule set is only logged and the
    // validity, list and flag steps still run.
    JSONObject ruleSet = dataObject.optJSONObject(StringDecoder.decode(""));
    if (ruleSet != null) {
      Logger2.logInfo(StringDecoder.decode(""));
      try {
        JSONArray data = ruleSet.getJSONArray(StringDecoder.decode(""));
        if (data != null && data.length() > 0) {
          int length = data.length();
          int mode = ruleSet.getInt(StringDecoder.decode(""));
          // Mode 1 decrypts each entry with the shared AES key, mode 3 uses a key derived from
          // keySeed and the prefix plus a fixed IV, and any other mode keeps the entries as
          // received. Because data.put replaces index i in the same array, the ruleSet string
          // built below holds the decrypted entries.
          if (mode == 1) {
            for (int i = 0; i < length; i++) {
              String data2 = data.getString(i);
              data.put(i, CryptoUtil.decrypt(Base64.decode(data2, Base64.NO_WRAP), aesKey, StringDecoder.decode("")));
            }
          } else if (mode == 3) {
            String abbr = AppConfig.getPrefix(AppConfig.prefixName);
            SecretKey clientKey = CryptoUtil.deriveKey(keySeed, abbr);
            for (int i = 0; i < length; i++) {
              String data2 = data.getString(i);
              byte[] dataBytes = Base64.decode(data2, Base64.NO_WRAP);
              byte[] ivBytes = StringDecoder.decode("").getBytes(StandardCharsets.UTF_8);
              IvParameterSpec iv = new IvParameterSpec(ivBytes);
              byte[] decrypt = CryptoUtil.decryptAes(StringDecoder.decode(""), clientKey, iv, dataBytes);
              data.put(i, new String(decrypt, StandardCharsets.UTF_8));
            }
          }
          String newRuleSet = ruleSet.toString();
          if (!TextUtils.equals(newRuleSet, AppConfig.ruleSetJson)) {
            AppConfig.ruleSetJson = newRuleSet;
            DataManager.Holder.instance.store.insertRecord(21, newRuleSet, true);
          }
        } else {
          // An empty entry array is logged and nothing is stored, so the cached rule set stays as
          // it was.
          Logger2.logError(StringDecoder.decode(""));
        }
      } catch (Exception e) {
        Logger2.logError(e);
      }
    }

    // optJSONObject returns null when the section is absent or is not an object, and in that case
    // nothing is changed.
    JSONObject versionObject = dataObject.optJSONObject(StringDecoder.decode(""));
    if (versionObject != null) {
      String newVersion = versionObject.toString();
      if (!TextUtils.equals(newVersion, AppConfig.validityJson)) {
        AppConfig.validityJson = newVersion;
        DataManager.Holder.instance.store.insertRecord(22, newVersion, true);
      }
    }

    JSONObject conditionListObject = dataObject.optJSONObject(StringDecoder.decode(""));
    if (conditionListObject != null) {
      EncryptedDbStore store = DataManager.Holder.instance.store;
      String newLists = conditionListObject.toString();
      // Locking the store keeps the field update, parseLists and the insert together for any other
      // code that synchronizes on the same store. parseLists runs after listsJson is assigned, so
      // it sees the new value.
      synchronized (store) {
        if (!TextUtils.equals(newLists, AppConfig.listsJson)) {
          AppConfig.listsJson = newLists;
          AppConfig.parseLists();
          store.insertRecord(19, AppConfig.listsJson, true);
        }
      }
    }

    // The flag is set only once; record 6 receives the string "true".
    if (!AppConfig.flag) {
      AppConfig.flag = true;
      DataManager.Holder.instance.store.insertRecord(6, AppConfig.flag + "", false);
    }
  }

  @Java2C.Method2C
  private native static String buildRequestBody() throws Exception;
}
