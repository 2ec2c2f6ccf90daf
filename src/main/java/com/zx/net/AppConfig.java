/*
 * Holds the network module's settings as static fields that any code in the process reads and
 * writes. loadFromDatabase fills the saved values from DataManager's EncryptedDbStore, one
 * numbered record per field, and then parseLists turns listsJson into listNames. getPrefix reads
 * entries from the meta-data bundle.
 */
package com.zx.net;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class AppConfig {

    public static Context context;
    public static Bundle bundle;
    public static String packageName;
    public static String appId;
    public static String appKey;
    public static String channel;
    public static String channelId;
    public static String deviceId;
    public static String deviceModel = android.os.Build.MODEL;
    public static String sdkKey;
    public static String sdkVersion;
    public static String versionName;
    public static String token;
    public static String sessionToken;
    public static String prefixKey = "zx_net_app_key";
    public static String prefixName = "zx_net_app_abbr";

    public static int consentState = -1;
    public static int retryCount;
    public static int maxRetries;
    public static int errorCode;
    public static boolean flag;

    public static SecretKey secretKey;
    public static IvParameterSpec ivSpec;

    public static String featureJson;
    public static String rulesJson;
    public static String statusJson;
    public static String ruleSetJson;
    public static String validityJson;
    public static String listsJson;
    public static JSONObject extraJson;
    public static final List<String> listNames = new ArrayList<>();

    /** Value of a prefix entry from the app's meta-data, or "" when it is not set. */
    public static String getPrefix(String key) {
        // A null bundle, a null key, or a missing or non-string entry all count as not set.
        String value = bundle == null || key == null ? null : bundle.getString(key);
        return value == null ? "" : value;
    }

    public static void parseLists() {
        // The list is cleared first, so names never pile up across calls, and null or unparsable
        // JSON leaves it empty.
        listNames.clear();
        if (listsJson == null) return;
        try {
            // Only the top-level keys are kept; for example, {"a":1,"b":[2]} gives the names a and
            // b.
            Iterator<String> keys = new JSONObject(listsJson).keys();
            while (keys.hasNext()) listNames.add(keys.next());
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    public static void loadFromDatabase(Context ctx) {
        // Keeps the application context rather than the caller's, and only when none is set yet.
        if (context == null) context = ctx.getApplicationContext();
        EncryptedDbStore store = DataManager.Holder.instance.store;
        store.loadRetryCount();
        store.loadConsentState();
        store.loadMaxRetries();
        secretKey = store.loadSecretKey();
        ivSpec = store.loadIvSpec();
        sessionToken = store.loadRecord(4);
        // parseBoolean turns null, or any text other than true in any letter case, into false.
        flag = Boolean.parseBoolean(store.loadRecord(6));
        featureJson = store.loadRecord(11);
        rulesJson = store.loadRecord(12);
        statusJson = store.loadRecord(15);
        listsJson = store.loadRecord(19);
        ruleSetJson = store.loadRecord(21);
        validityJson = store.loadRecord(22);
        parseLists();
        String extra = store.loadRecord(18);
        try {
            // Unparsable extra text leaves extraJson null, the same as a missing record.
            extraJson = extra == null ? null : new JSONObject(extra);
        } catch (Exception e) {
            extraJson = null;
        }
    }
}
