/*
 * Gathers device identifiers and environment facts: a device id chosen from several sources in
 * priority order, the IMEI, the Android ID, network type, connectivity, a few settings flags,
 * first install time and the WebView user agent. Several results are kept in public static fields,
 * so the first successful read is reused until a field is reset, as refresh does for the Android
 * ID. getDeviceId drives the id path. It checks the registered IModuleSceneAdService config first,
 * then in debug mode the clipboard, content provider and a file cache, and finally getAndroidId.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
    获取一些唯一标识的工具类
 */
public class DeviceIds {

    /**
     * Stays null while getImei cannot read a value, so the next call tries again.
     */
    public static String imei = null;
    /**
     * Shared by getDeviceId and getAndroidId. Once it is non-null it is returned without
     * rechecking the disable flag, and refresh sets it back to null.
     */
    public static String androidId = null;
    /**
     * Zero means not yet read; only a value above zero skips the package lookup.
     */
    public static long firstInstallTime = 0L;
    /**
     * This field and systemProperty are filled by the background task of initUserAgentAsync, and
     * they stay null until that task finishes.
     */
    public static String userAgent = null;
    public static String systemProperty = null;
    /**
     * Set once the task is dispatched, even if the task later fails, so the lookup is never
     * retried.
     */
    public static boolean initStarted;

    /**
     * Returns the first non-empty id from these sources in order: the config's mid-info id, then
     * (debug configs only) the clipboard or provider id and the file-cached id, then the Android
     * ID. With no config registered, only the Android ID path runs.
     */
    public static String getDeviceId(Context context) {
        //优先获取开放平台的deviceId
        IModuleSceneAdService config = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
        if (config != null) {
            String preId = config.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(preId)) {
                return preId;
            }
        }
        if (config != null && config.isDebug()) {
            String localDeviceId = getSpecialUUId(context, config.getPrdId());
            if (!TextUtils.isEmpty(localDeviceId)) {
                return localDeviceId;
            }
            String appId = config.getPrdId();
            String deviceId = getCachedDeviceId(context, appId);
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }

        if (null != androidId) {
            return androidId;
        } else {
            // The disable flag is checked only when no Android ID is cached, so an id cached
            // earlier is still returned after the flag turns on.
            if (config != null && config.isDisableAndroidId()) {
                return "";
            }
            String androidId = getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                DeviceIds.androidId = androidId;
            }
            return androidId;
        }
    }

    /**
     * 从剪贴板或ContentProvider读取与产品id匹配的设备id
     */
    private static String getSpecialUUId(Context context, String appId) {
        String deviceId = "";
        String splitChar = DeviceIdCache.separator;
        //粘贴板里面的值
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        // The text must split into exactly two parts, and the first part must equal appId. With
        // appId p1, the text p1, separator, abc yields abc, while p2, separator, abc or text
        // without a separator yields nothing.
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (null != clipData && clipData.getItemCount() > 0) {
                CharSequence cs = clipData.getItemAt(0).getText();
                if (cs != null) {
                    String devicePar = cs.toString();
                    String[] params = devicePar.split(StringDecoder.decode(""));
                    if (null != params && params.length == 2) {
                        if (!TextUtils.isEmpty(params[0]) && params[0].equals(appId)) {
                            deviceId = params[1];
                        }
                    }
                }
            }
        }
        // A clipboard match wins and the provider is not queried.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        //content provider里面的值
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = Uri.parse(StringDecoder.decode(""));

        Uri uri = Uri.withAppendedPath(contentUri, "");

        Cursor cursor = null;

        String devicePar = "";
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            // Only the first row is read. A missing column or a null value throws, the catch below
            // handles it, and the result is left empty.
            if (cursor != null && cursor.moveToFirst()) {

                devicePar = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));

                String[] params = devicePar.split(StringDecoder.decode(""));
                if (null != params && params.length == 2) {
                    if (!TextUtils.isEmpty(params[0]) && params[0].equals(appId)) {
                        devicePar = params[1];
                    } else {
                        devicePar = "";
                    }
                } else {
                    devicePar = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            devicePar = "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (!TextUtils.isEmpty(devicePar)) {
            deviceId = devicePar;
        }

        // Never null; the result is an empty string when neither source matches.
        return deviceId;
    }

    /**
     * 从本地文件缓存读取设备id，没有则使用androidId并写入文件
     */
    private static String getCachedDeviceId(Context context, String appId) {
        // Double-checked locking lets concurrent first callers read the file only once. The field
        // is not keyed by appId, so once it is set every caller gets the same value.
        if (DeviceIdCache.cachedDeviceId == null) {
            synchronized (DeviceIdCache.class) {
                if (DeviceIdCache.cachedDeviceId == null) {
                    String splitChar = DeviceIdCache.separator;
                    String prefix = appId + splitChar;
                    String fileName = DeviceIdCache.cacheFileName;
                    String content = FileHelper.readText(context, fileName);
                    Matcher matcher = Pattern.compile(StringDecoder.decode("") + prefix + StringDecoder.decode(""))
                            .matcher(content);
                    // Only the first match is used. Newlines are removed, split treats the
                    // separator as a regex, and the second part becomes the id.
                    if (matcher.find()) {
                        String line = matcher.group();
                        if (!TextUtils.isEmpty(line)) {
                            String[] params = line.replace("\n", "").split(splitChar);
                            if (params.length >= 2) {
                                DeviceIdCache.cachedDeviceId = params[1];
                            }
                        }
                    }
                    // On a miss, the Android ID is written to the file as appId, separator, id. If
                    // that id is empty, the field becomes empty rather than null, and later calls
                    // return it without reading the file. If it is null, the read is repeated on
                    // the next call.
                    if (TextUtils.isEmpty(DeviceIdCache.cachedDeviceId)) {
                        DeviceIdCache.cachedDeviceId = getAndroidId(context);
                        if (!TextUtils.isEmpty(DeviceIdCache.cachedDeviceId)) {
                            FileHelper.writeText(context, fileName, appId + splitChar + DeviceIdCache.cachedDeviceId, "\n");
                        }
                    }
                }
            }
        }
        return DeviceIdCache.cachedDeviceId;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {

        // The lookup runs only while imei is null; any non-null value, including an empty one, is
        // returned unchanged.
        if (null == imei) {
            String tempImei = null;
            IModuleSceneAdService initConfig = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
            // From API 29 on, the result is an empty string, which then stays cached.
            if (Build.VERSION.SDK_INT >= 29) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                tempImei = "";
            } else {
                // When the config is pre-init only or the permission is missing, tempImei stays
                // null, so the next call checks again.
                if (initConfig.isOnlyPreInit() || (ContextCompat
                        .checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED)) {

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

                    // 获取IMEI号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tempImei = manager.getImei();// 8.0系统获取方法
                    } else {
                        tempImei = manager.getDeviceId();
                    }

                    //失败
                    if (null == tempImei) {
                        imei = "";
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            }
            // The branch's tempImei is what gets stored, so a null from TelephonyManager leaves
            // imei null.
            imei = tempImei;
        } else if (!TextUtils.isEmpty(imei)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return imei;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {

        // Stays empty when there is no active network or when any step throws.
        String networkType = "";
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            if (networkInfo == null) {
                return "";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode("");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes fall into three groups: GPRS/EDGE, the listed 3G-era types, and LTE.
                // Any other subtype, such as NR, gets the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = StringDecoder.decode("");
                        break;
                    default:
                        networkType = StringDecoder.decode("");
                }
            } else {
                networkType = StringDecoder.decode("");
            }
        } catch (Exception ex) {

        }
        return networkType;
    }

    /**
     * 读取Secure整型设置，非0即为开启
     */
    public static boolean isSecureSettingEnabled(Context context) {
        // With a default of 0, a missing setting reads as off, and any Throwable also gives false.
        boolean isEnabled = false;
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""),
                    0) != 0) {
                isEnabled = true;
            }
        } catch (Throwable e) {
        }
        return isEnabled;
    }

    /**
     * Uses the same rule as isSecureSettingEnabled for another key: a nonzero value is true, and a
     * missing setting or a failure is false.
     */
    public static boolean isSecureFlagEnabled(Context context) {
        boolean isSecure = false;
        try {
            if (Settings.Secure
                    .getInt(context.getContentResolver(), StringDecoder.decode(""), 0)
                    != 0) {
                isSecure = true;
            }
        } catch (Throwable e) {
        }
        return isSecure;
    }

    /** Reads the device ids again, now that the SDK layer may hand out another one. */
    public static void refresh(Context context) {
        // getDeviceId reaches the Android ID query only when no earlier source answers, so
        // androidId can still be null afterwards.
        if (context == null) return;
        androidId = null;
        getDeviceId(context);
    }

    /**
     * 获取AndroidId
     */
    public static String getAndroidId(Context context) {
        if (null != androidId) {
            return androidId;
        } else {
            IModuleSceneAdService config = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
            // When disabled, returns an empty string and leaves the cache untouched.
            if (config != null && config.isDisableAndroidId()) {
                return "";
            }
            String id = null;
            // A null from Settings is stored as null, so the next call queries again. A null
            // context returns null and stores nothing.
            if (context != null) {
                id = Settings.Secure.getString(context.getContentResolver(),
                        StringDecoder.decode(""));
                DeviceIds.androidId = id;
            }
            return id;
        }
    }

    /**
     * 判断是否为特定厂商设备且对应的全局设置已开启
     */
    public static boolean isSpecialVendorDeviceEnabled(Context context) {
        // Any manufacturer other than the two compared names returns false without reading
        // settings.
        String vendor = Build.MANUFACTURER == null ? StringDecoder.decode("") : Build.MANUFACTURER.trim();
        boolean isSpecArgs1 = StringDecoder.decode("").equalsIgnoreCase(vendor);
        if (!isSpecArgs1 && !StringDecoder.decode("").equalsIgnoreCase(vendor)) {
            return false;
        }
        // Without a default, getInt throws when the setting is absent, which gives false. Only
        // exactly 1 counts as enabled.
        try {
            return Settings.Global
                    .getInt(context.getContentResolver(), StringDecoder.decode(""))
                    == 1;
        } catch (Throwable e) {
            return false;
        }
    }


    public static long getFirstInstallTime(Context context) {

        // A failed lookup stores 0, so the next call tries again.
        if (firstInstallTime > 0) {
            return firstInstallTime;
        } else {
            long firstInstallTime = 0;
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                firstInstallTime = packageInfo.firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            DeviceIds.firstInstallTime = firstInstallTime;
            return firstInstallTime;
        }
    }

    public static void initUserAgentAsync(final Context context) {
        if (initStarted) {
            return;
        }
        // Also skipped once either value already exists.
        if (null != userAgent || null != systemProperty) {
            return;
        }
        // Both lookups run off the caller's thread. A failure is printed, and any field not yet
        // set stays null.
        Runnable runnable = () -> {
            try {
                systemProperty = System.getProperty(StringDecoder.decode(""));
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        };
        //执行线程
        TaskDispatcher.execute(runnable);
        initStarted = true;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected;
        ConnectivityManager manager = null;
        // A null context, a missing manager, no active network or any exception gives false;
        // otherwise isConnected decides.
        if (null == context) isNetworkConnected = false;
        else {
            try {
                manager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(""));
                if (null == manager) isNetworkConnected = false;
                else {  //返回活动网络信息
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (null == networkInfo)
                        isNetworkConnected = false;
                    else isNetworkConnected = networkInfo.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return isNetworkConnected;
    }
}
