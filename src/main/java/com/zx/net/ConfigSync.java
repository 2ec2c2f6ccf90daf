/*
 * Sends one encrypted configuration request and applies the reply. syncConfig posts a Base64 body
 * of encrypted JSON, holding the prefix, the token and buildDeviceInfo, through
 * ClientSupport.clientInstance, so initClient must have succeeded first. On HTTP 200 it decrypts
 * the reply. A false status deletes the stored configuration and clears AppConfig.extraJson. A
 * true status first checks a digest of the returned data; when the checksum differs from the one
 * held, it stores the data encrypted and records a new extraJson. Any other status throws
 * RuntimeException built from two response headers.
 */
package com.zx.net;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

import static unnamed.StringDecoder.decode;

public class ConfigSync extends BaseConfig {
    public static void syncConfig() throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        // The value of BaseConfig.getContext() fills the map's apiPath entry.
        HashMap<String, String> info = ClientSupport.buildQueryMap(BaseConfig.getContext());
        // The headers are cleared first, so the request carries only the query map's entries.
        builder.headers.clear();
        builder.headers.putAll(info);

        HttpRequest.Builder requestBuilder = builder.setUrl(decode(""));
        requestBuilder.method = decode("");
        MediaType contentType = MediaType.parse(decode(""));


        JSONObject jsonObject = new JSONObject();
        JSONObject app = new JSONObject();
        String namespace = AppConfig.getPrefix(AppConfig.prefixKey);
        app.put(decode(""), namespace);
        String version = AppConfig.token;
        app.put(decode(""), version);
        jsonObject.put(decode(""), app);
        JSONObject device = ClientSupport.buildDeviceInfo();
        jsonObject.put(decode(""), device);

        // The JSON is encrypted with BaseConfig.context and a fixed decoded argument, and the
        // bytes are Base64-encoded with NO_WRAP before they become the body.
        byte[] data = CryptoUtil.encrypt(jsonObject.toString(), BaseConfig.context, decode(""));

        requestBuilder.body = ContentBody.createFromString(contentType, new String(Base64.encode(data, Base64.NO_WRAP), StandardCharsets.UTF_8));
        requestBuilder.contentType = decode("");
        ClientConfig client = ClientSupport.clientInstance;
        Response2 response = new RequestCall(client, new HttpRequest(builder)).execute();
        if (response.code == 200) {
            String content = response.body.string();
            JSONObject respJson = new JSONObject(content);
            String encryptData = respJson.getString(decode(""));
            byte[] encrypted = Base64.decode(encryptData, Base64.NO_WRAP);

            String decryptedData = CryptoUtil.decrypt(encrypted, BaseConfig.context, decode(""));
            JSONObject resultObj = new JSONObject(decryptedData);
            boolean success = resultObj.getBoolean(decode(""));
            if (!success) {
                // 删除旧的配置
                EncryptedDbStore store = DataManager.Holder.instance.store;
                // The writable database is opened only when needed and kept on store.db for later
                // calls.
                if (store.db == null) {
                    store.db = store.getWritableDb();
                }
                try {
                    String keyValue = decode("");
                    store.db.delete(decode(""), decode("") + keyValue + decode(""), null);
                    AppConfig.extraJson = null;
                    Logger2.logInfo(decode(""));
                }catch (Exception e){
                    Logger2.logError(LogBuilder.of(decode("")).append(e.getMessage()).toString());
                }

                Logger2.logInfo(decode(""));
            } else {
                JSONObject dataJson = resultObj.getJSONObject(decode(""));
                dataJson.getString(decode(""));

                String checksum = dataJson.getString(decode(""));
                String encryptR2 = dataJson.getString(decode(""));
                // r2 is decoded with DEFAULT, unlike the NO_WRAP reply above, and DEFAULT also
                // accepts line breaks in the server's Base64.
                byte[] r2 = Base64.decode(encryptR2, Base64.DEFAULT);

                // 校验摘要
                if (!TextUtils.equals(checksum, CryptoUtil.hash(decode(""), r2))) {
                    throw new IOException(decode(""));
                }
                Logger2.logInfo(decode(""));
                // 保存服务端返回的配置
                JSONObject extraJson = new JSONObject();
                String appId = AppConfig.appId;
                extraJson.put(decode(""), appId);
                String sdk = AppConfig.versionName;
                extraJson.put(decode(""), sdk);
                extraJson.put(decode(""), checksum);

                EncryptedDbStore store = DataManager.Holder.instance.store;

                // new_sign is the checksum put into extraJson just above, so it is empty only when
                // the server sent an empty checksum.
                String new_sign = extraJson.getString(decode(""));
                String old_sign = "";
                try {
                    // old_sign stays "" when AppConfig.extraJson is null or lacks the key, so with
                    // no held extraJson any non-empty checksum counts as new.
                    old_sign = AppConfig.extraJson.getString(decode(""));
                }catch (Exception e){

                }
                if(!TextUtils.isEmpty(new_sign)) {
                    if (!TextUtils.equals(new_sign, old_sign)) { //保存新签名
                        if (store.db == null) {
                            store.db = store.getWritableDb();
                        }
                        try {
                            byte[] encrData = CryptoUtil.encrypt(decode(""), AppConfig.secretKey, AppConfig.ivSpec,
                                    r2);
                            String signV3String = new String(Base64.encode(encrData,
                                    Base64.DEFAULT), StandardCharsets.UTF_8);
                            ContentValues values = new ContentValues();
                            // Row type 17 holds the encrypted r2, and type 18 below holds
                            // extraJson. replace inserts the row, or replaces any row that
                            // conflicts with it on a unique constraint.
                            int TYPE = 17;
                            values.put(decode(""), TYPE);
                            values.put(decode(""), signV3String);
                            long rowId = store.db.replace(decode(""), null, values);
                            Logger2.logInfo(decode("") + rowId);
                        } catch (Exception e) {
                            // A failure here is only logged, and the steps below still run:
                            // extraJson is stored and then adopted.
                            Logger2.logError(decode("") + "" + decode("") + r2 + decode("") + e.toString());
                        }
                        DataManager.Holder.instance.store.insertRecord(18, extraJson.toString(), true);
                        AppConfig.extraJson = extraJson;
                    }
                }

                Logger2.logInfo(decode(""));
            }
        } else {
            String failCode = response.headerValue(decode(""));
            String failMsg = response.headerValue(decode(""));
            throw new RuntimeException(decode("") + failCode + decode("") + failMsg);
        }
    }
}
