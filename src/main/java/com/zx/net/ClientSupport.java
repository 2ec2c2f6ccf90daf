/*
 * Assembles the material for the SDK's HTTP calls: a header map carrying a prefix, a token and two
 * Base64-encoded JSON objects, plus device and app description objects and a pinned X.509
 * certificate. The certificate is rebuilt from a key string that a native method supplies. The
 * static initializer calls the native g() and then fills nativeKeys from h() before any other
 * member runs, so loadCertificate can read nativeKeys[0]. initClient builds the shared
 * ClientConfig with the native c() as its socket factory and stores it in clientInstance, which
 * ConfigSync reads. If that setup fails, clientInstance stays null.
 */
package com.zx.net;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import static unnamed.StringDecoder.decode;

public class ClientSupport {

    /**
     * Filled once in the static block from h(); in this code only index 0 is read, by
     * loadCertificate.
     */
    public static final String[] nativeKeys;

    static {
        // g() must run before h(); its returned array is not kept.
        g();
        nativeKeys = h();
    }

    /**
     * Turns a key string into PEM-style text: a padded header line, then every non-blank input
     * line with its last five characters cut, joined into one line, then a padded footer line. For
     * example, the line "ABCDEFGH12345" contributes "ABCDEFGH". A non-blank line shorter than five
     * characters throws StringIndexOutOfBoundsException; the catch logs it, and the body keeps
     * only the lines read before that line.
     */
    public  static  String wrapPem(String publicKey){
        StringBuffer buffer = new StringBuffer();
        // Both the header and footer markers are framed by appendPadding, which adds five pieces
        // before the marker and five after it.
        appendPadding(buffer);

        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        appendPadding(buffer);
        buffer.append("\n");

        StringBuilder sb = new StringBuilder();

        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(publicKey.getBytes(StandardCharsets.UTF_8));
            BufferedReader br = new BufferedReader(new InputStreamReader(bis, StandardCharsets.UTF_8));

            String line = null;
            while ((line = br.readLine()) != null) { // 读取到的内容给line变量
                if (!line.trim().equals("")) {
                    // 去掉每行末尾5个字符
                    line = line.substring(0,line.length() - 5);

                    sb.append(line);
                }
            }

        } catch (Exception e) {
            Logger2.logError(e);
        }

        // The body is a single line because readLine strips each newline and none is added back
        // between the kept lines.
        buffer.append(sb.toString());
        buffer.append("\n");

        appendPadding(buffer);
        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        buffer.append(decode(""));
        appendPadding(buffer);
        buffer.append("\n");

        return buffer.toString();
    }

    /**
     * Builds the header map for a request. Both JSON entries are Base64-encoded with NO_WRAP so
     * that no newline ends up inside a header value. If building or encoding either object fails,
     * the catch logs it. The map then holds only the entries put before the failure, plus the
     * fixed entry and apiPath added after the try.
     */
    public static HashMap<String, String> buildQueryMap(String apiPath) {

        HashMap<String, String> map = new HashMap<>();
        String prefixKey = AppConfig.getPrefix(AppConfig.prefixKey);
        map.put(decode(""), prefixKey);
        String token = AppConfig.token;
        // A null token is stored as an empty string, so this key never maps to null.
        map.put(decode(""), token == null ? "" : token);

        try {
            JSONObject appObj = buildSignatureInfo();
            String appEncoded = new String(Base64.encode(appObj.toString().
                    getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger2.logInfo(decode("") + appEncoded);
            map.put(decode(""), appEncoded);

            JSONObject baseObj = buildBaseInfo();
            String baseEncoded = new String(Base64.encode(baseObj.toString().
                    getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger2.logInfo(decode("") + baseEncoded);
            map.put(decode(""), baseEncoded);

        } catch (Exception e) {
            Logger2.logError(LogBuilder.of(decode("")).append(e.getMessage()).toString());
        }
        map.put(decode(""), decode(""));
        map.put(decode(""), apiPath);
        return map;
    }
    /**
     * Adds three things to buildBaseInfo's object: a nested object of flag and stored values, a
     * nested object of the device record's three fields, a metadata flag written as 1 or 0, and
     * all metadata values. If the metadata lookup throws NameNotFoundException, the flag stays
     * false and is written as 0. A JSONException ends the additions early, and the object is
     * returned with whatever was put so far.
     */
    public static JSONObject buildDeviceInfo() {
        JSONObject result = buildBaseInfo();

        try {
            JSONObject storeObj = new JSONObject();
            storeObj.put(decode(""), DeviceInfo.isFlagged() ? 1 : 0);
            EncryptedDbStore store = DataManager.Holder.instance.store;
            storeObj.put(decode(""), store.loadS());
            storeObj.put(decode(""), store.loadQ());
            storeObj.put(decode(""), store.loadR2());
            result.put(decode(""), storeObj);

            String recordKey = decode("");
            DeviceRecord record = DeviceRecord.Holder.instance;
            JSONObject recordObj = new JSONObject();
            // The record fields have their own try, so a failure here still puts recordObj,
            // possibly partly filled, under recordKey.
            try {
                recordObj.put(decode(""), record.first);
                recordObj.put(decode(""), record.second);
                recordObj.put(decode(""), record.third);
            }catch (Exception e){
                Logger2.logError(e);
            }
            result.put(recordKey, recordObj);

            String metaFlagKey = decode("");
            boolean metaFlag = false;
            try {
                metaFlag = MetaDataUtils.getMetaData(AppConfig.context).getBoolean(decode(""));
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.logError(e);
            }
            result.put(metaFlagKey, metaFlag ? 1 : 0);

            result.put(decode(""), MetaDataUtils.getMetaValues());

        } catch (JSONException e) {
            Logger2.logError(LogBuilder.of(decode("")).append(e.getMessage()).toString());
        }

        return result;
    }

    public static JSONObject buildBaseInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(""), AppConfig.appId);
            json.put(decode(""), AppConfig.sdkVersion);
            // The version name is added only when channelId equals one fixed value; otherwise that
            // key is absent from the object.
            if (TextUtils.equals(decode(""), AppConfig.channelId)) {
                json.put(decode(""), AppConfig.versionName);
            }
            json.put(decode(""), AppConfig.deviceModel);
            json.put(decode(""), Build.CPU_ABI);
        } catch (JSONException e) {
            Logger2.logError(LogBuilder.of(decode("")).append(e.getMessage()).toString());
        }
        return json;
    }

    /**
     * Describes the app and the device: package name, the default locale's country and language,
     * Build.MODEL, the ABI and one system property. If a put fails, the object is returned with
     * only the keys put before it.
     */
    public static JSONObject buildAppInfo() {
        JSONObject appObj = new JSONObject();
        try {
            appObj.put(decode(""), decode(""));
            appObj.put(decode(""), AppConfig.packageName);
            PackageManager packageManager = DeviceInfo.packageManager;
            appObj.put(decode(""), Locale.getDefault().getCountry());
            appObj.put(decode(""), Locale.getDefault().getLanguage());
            appObj.put(decode(""), Build.MODEL);
            appObj.put(decode(""), DeviceInfo.getAbi());
            appObj.put(decode(""), DeviceInfo.getProperty(decode("")));
        } catch (JSONException e) {
            Logger2.logError(LogBuilder.of(decode("")).append(e.getMessage()).toString());
        }
        return appObj;
    }
    /**
     * Appends the same decoded piece five times; wrapPem calls it on both sides of each marker.
     */
    public static void appendPadding(StringBuffer stringBuffer){
        for (int i = 0; i < 5; i++) {
            stringBuffer.append(decode(""));
        }
    }

    /**
     * Puts the package name, a hex digest of the app's signing signatures and sdkKey into one
     * object. Each signature overwrites hash, so when there are several signers only the last
     * one's digest is kept. If signatures is null or the lookup throws, hash keeps its initial
     * decoded value.
     */
    public static JSONObject buildSignatureInfo() throws JSONException {
        JSONObject json = new JSONObject();
        String packageName = AppConfig.packageName;
        json.put(decode(""), packageName);
        String hash = decode("");

        try {
            Signature[] signatures = SignatureUtils.getSignatures(AppConfig.packageName);
            if (signatures != null) {
                int count = signatures.length;

                for (int index = 0; index < count; ++index) {
                    Signature signature = signatures[index];
                    String algorithm = decode("");
                    byte[] signatureBytes = signature.toByteArray();
                    String fallback = decode("");

                    try {
                        MessageDigest digest = MessageDigest.getInstance(algorithm);
                        if (digest != null) {
                            byte[] digestBytes = digest.digest(signatureBytes);
                            StringBuilder hex = new StringBuilder();
                            int length = digestBytes.length;

                            for (int i = 0; i < length; ++i) {
                                byte value = digestBytes[i];
                                // OR-ing with 256 forces a three-digit hex string, so substring(1,
                                // 3) keeps any leading zero. For example, byte 0x0A becomes 0x10A,
                                // which is "10a", then "0a"; byte -1 masks to 255, which becomes
                                // 0x1FF, "1ff", then "ff".
                                String part = Integer.toHexString(value & 255 | 256).substring(1, 3);
                                hex.append(part);
                            }

                            hash = hex.toString();
                        } else {
                            // When no digest can be made, this signature's value becomes the
                            // fallback and replaces any digest from an earlier signature.
                            hash = fallback;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        Logger2.logError(e);
                        hash = fallback;
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }

        // A JSONException from these puts is not caught here; it reaches the caller, and
        // buildQueryMap catches it.
        json.put(decode(""), hash);
        String sdkKey = AppConfig.sdkKey;
        json.put(decode(""), sdkKey);
        return json;
    }


    /**
     * Assigned only when initClient succeeds; it is null before that or if setup threw.
     */
    public static ClientConfig clientInstance;

    /**
     * Parses the PEM text built from nativeKeys[0]. Malformed input throws CertificateException to
     * the caller, which is PinnedTrustManager.checkServerTrusted.
     */
    public static X509Certificate loadCertificate() throws CertificateException {
        CertificateFactory factory = CertificateFactory.getInstance(decode(""));
        ByteArrayInputStream inputStream = new ByteArrayInputStream(wrapPem(nativeKeys[0]).getBytes());
        X509Certificate x509Certificate = (X509Certificate) factory.generateCertificate(inputStream);
        return x509Certificate;
    }

    @Java2C.Method2C
    private  static native String[] g();

    @Java2C.Method2C
    private  static native String[] h();

    @Java2C.Method2C
    private static native SSLSocketFactory c() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;


    /**
     * Adds the interceptors to the list in order: logging first, then the network check. It then
     * attaches the native socket factory and publishes the config.
     */
    public static void initClient() {
        try {
            ClientConfig.Builder builder = new ClientConfig.Builder();
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(Logger2.LoggerHolder.instance.logger, 5);
            builder.interceptors.add(loggingInterceptor);
            // Throws IllegalStateException when DeviceInfo reports no network. Otherwise it casts
            // the chain to InterceptorChain and forwards that chain's request and connection, so
            // every chain passed in must be of that type.
            Interceptor networkInterceptor = new Interceptor() {
                @Override
                public Response2 intercept(Interceptor.Chain chain) throws IOException {
                    if (!DeviceInfo.isNetworkAvailable(AppConfig.context, true)) {
                        throw new IllegalStateException(decode(""));
                    } else {
                        InterceptorChain realChain = (InterceptorChain) chain;
                        return realChain.proceed(realChain.request, realChain.connection);
                    }
                }
            };
            builder.interceptors.add(networkInterceptor);
            SSLSocketFactory socketFactory = c();
            // A null factory is raised as a NullPointerException, so it reaches the same catch and
            // clientInstance is left unassigned.
            if (socketFactory == null) {
                throw new NullPointerException(decode(""));
            } else {
                builder.sslSocketFactory = socketFactory;
                clientInstance = new ClientConfig(builder);
            }
        } catch (Throwable e) {
            Logger2.logError(e);
            e.printStackTrace();
        }

    }

    @Java2C.Method2C
    public static native void a(HttpURLConnection connection) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;
}
