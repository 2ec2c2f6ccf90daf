/*
 * Reads values from the application's manifest meta-data. The bundle is fetched through
 * PackageManager once and cached in AppConfig; later calls reuse it. On top of that cache the
 * class collects values whose keys share a given prefix, loads the channel, and resolves the app
 * key, falling back to a key derived natively from the package name when the manifest has none.
 */
package com.zx.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

import org.json.JSONArray;

import unnamed.StringDecoder;

public class MetaDataUtils {

  /**
   * Returns an empty array when there is no meta-data or the package is not found. Empty values
   * are skipped, and the order follows the bundle's key iteration.
   */
  public static JSONArray getMetaValues() {
    JSONArray jsonArray = new JSONArray();
    try {
      Bundle metaData = getMetaData(AppConfig.context);
      if(metaData==null)
        return jsonArray;
      Set<String> keySet = metaData.keySet();
      for(String key :keySet){
        if(key.startsWith(StringDecoder.decode(""))){
          String string = metaData.getString(key);
          if(TextUtils.isEmpty(string))
            continue;
          jsonArray.put(string);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      Logger2.logError(e);
    }
    return jsonArray;
  }
  public static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
    // When the application has no meta-data, AppConfig.bundle stays null and the PackageManager
    // lookup is repeated on every call.
    if(AppConfig.bundle==null){
      PackageManager packageManager = DeviceInfo.getPackageManager(context.getApplicationContext());
      if(TextUtils.isEmpty(AppConfig.packageName))
        AppConfig.packageName = context.getPackageName();
      ApplicationInfo appInfo = packageManager.getApplicationInfo(AppConfig.packageName,
          PackageManager.GET_META_DATA);
      AppConfig.bundle = appInfo.metaData;
    }
    return AppConfig.bundle;
  }


  public static void loadChannel(Context context) {
    try {
      Bundle appInfo = getMetaData(context);
      // A null bundle makes this line throw; the catch below logs it and the channel keeps its old
      // value.
      AppConfig.channel = appInfo.getString(StringDecoder.decode(""));
      Logger2.logInfo(StringDecoder.decode("") + AppConfig.channel + StringDecoder.decode(""));
    } catch (Exception e) {
      Logger2.logError(e);
    }
  }


  @Java2C.Method2C
  private native static String deriveKey(String packageName)
      throws NoSuchAlgorithmException, InvalidKeyException;

  @Java2C.Method2C
  private native static String nativeSeed();

  /**
   * A non-empty AppConfig.appKey is returned trimmed. Otherwise the manifest value is used, or a
   * derived one when that is empty. The resolved key is not written back to AppConfig.appKey, so
   * each call repeats the lookup.
   */
  public static String getAppKey(Context context) throws Exception {
    if (TextUtils.isEmpty(AppConfig.appKey)) {
      if (context == null)
        throw new RuntimeException(StringDecoder.decode(""));
      String string;
      try {
        string = getMetaData(context).getString(StringDecoder.decode(""));
      } catch (Exception e) {
        Logger2.logError(e);
        string = null;
      }
      // no value in the manifest: derive one from the package name
      if (TextUtils.isEmpty(string)) {
        // loadChannel runs only when the channel is null. A channel that is still null or empty
        // afterwards stops the derivation with IllegalStateException.
        if (AppConfig.channel == null)
          loadChannel(context);
        if (TextUtils.isEmpty(AppConfig.channel))
          throw new IllegalStateException(StringDecoder.decode(""));
        if (TextUtils.isEmpty(AppConfig.packageName))
          AppConfig.packageName = context.getPackageName();
        string = deriveKey(AppConfig.packageName);
      }
      return string.trim();
    }
    return AppConfig.appKey.trim();
  }

}
