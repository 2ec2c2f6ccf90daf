/*
 * Picks a numeric device-category code by matching the current device against rule items from a
 * loaded ROM config, then falls back to the brand and finally to 902. getResultCode is the
 * synchronized entry point: it returns the override when one is set, and otherwise runs
 * resolveCode while no result is resolved or the config version is still 0. resolveCode checks
 * each item's conditions against system properties, the SDK level, the app version code, the
 * system feature count or cached Build fields. getDeviceInfo fills its map on first use, and
 * matchRule does the string tests.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 设备规则检测器
 */
public class DeviceRuleChecker {

    public static DeviceRuleChecker instance;

    public Context context;

    public RomMatchConfigLoader configManager;

    /**
     * 902 is both the starting value and resolveCode's final fallback, so getResultCode treats it
     * as "not resolved yet" and tries again on every call while it holds.
     */
    public int resultCode = 902;
    public Map deviceInfo = new HashMap();
    /**
     * Set from the config's version on each successful load and left at 0 when no config is read,
     * which also makes getResultCode resolve again. The byte cast keeps only the low 8 bits, so a
     * version of 300 is stored as 44.
     */
    public byte ruleVersion = 0;
    /**
     * -1 means no override. Any other value is copied into resultCode and returned without
     * resolving.
     */
    public int overrideCode = -1;

    /**
     * A null context falls back to RomPermissionManager.appContext, and otherwise the application
     * context is preferred over the one passed in. The RomMatchConfigLoader instance is shared: it
     * is created and published on first use, then reused.
     */
    public DeviceRuleChecker(Context context) {
        if (context == null) {
            Objects.requireNonNull(RomPermissionManager.getInstance());
            context = RomPermissionManager.appContext;
        } else if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        this.context = context;
        RomMatchConfigLoader loader = RomMatchConfigLoader.instance;
        if (loader == null) {
            loader = new RomMatchConfigLoader(this.context);
            RomMatchConfigLoader.instance = loader;
        }
        configManager = loader;
    }

    /**
     * Returns the id of the first config item whose conditions all hold. A config load that throws
     * is printed and handled as no config at all.
     */
    public int resolveCode() {
        RomConfig tempConfig;
        try {
            tempConfig = configManager.loadConfig();
        } catch (Throwable e) {
            e.printStackTrace();
            tempConfig = null;
        }
        if (tempConfig != null) {
            ruleVersion = (byte) tempConfig.version;
            for (RomItem tempItem : tempConfig.romItems.values()) {
                // Items with no feature block or no condition list are skipped. An item whose
                // condition list is empty matches at once, because matchSuc starts true.
                if (tempItem == null || tempItem.featureInfo == null || tempItem.featureInfo.conditions == null) {
                    continue;
                }
                // an item matches only when every one of its conditions holds
                boolean matchSuc = true;
                for (FeatureGroup.ConditionItem tempCondItem : tempItem.featureInfo.conditions) {
                    // A null condition fails the whole item, not just that condition.
                    if (tempCondItem == null) {
                        matchSuc = false;
                        break;
                    }
                    // Keys starting with "ro." are compared against system properties, which are
                    // read by reflection on the hidden android.os.SystemProperties class.
                    if (tempCondItem.key.startsWith("ro.")) {
                        String propValue = tempCondItem.value;
                        String propKey = tempCondItem.key;
                        String val = "";
                        // The Harmony key is compared against DeviceTagProvider.getHarmonyPrefix()
                        // followed by the hw_sc.build.platform.version property; the property part
                        // is empty when it is missing or unreadable.
                        if (propKey.equals("ro.build.version.harmony")) {
                            StringBuilder builder = new StringBuilder().append(DeviceTagProvider.getHarmonyPrefix());
                            String harmonyVersion;
                            try {
                                Class c = Class.forName("android.os.SystemProperties");
                                harmonyVersion = (String) c.getDeclaredMethod("get", String.class)
                                        .invoke(c, "hw_sc.build.platform.version");
                                if (TextUtils.isEmpty(harmonyVersion)) {
                                    harmonyVersion = "";
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                harmonyVersion = "";
                            }
                            val = builder.append(harmonyVersion).toString();
                        } else if (propKey.startsWith("ro.")) {
                            Map propertyMap = DeviceTagProvider.propertyCache;
                            try {
                                // The two-argument get supplies an empty default, so a missing
                                // property reads as empty, and matchRule then returns false for
                                // it.
                                val = (String) Class.forName("android.os.SystemProperties")
                                        .getMethod("get", String.class, String.class)
                                        .invoke(null, propKey, "");
                            } catch (Exception e) {
                                // the property stays empty when it cannot be read
                            }
                        }
                        // Argument order is expected value, actual value, then operator.
                        if (!matchRule(propValue, val, tempCondItem.operator)) {
                            matchSuc = false;
                            break;
                        }
                    } else if (tempCondItem.key.equals("SDK_INT")) {
                        int currSdkVersion = Build.VERSION.SDK_INT;
                        try {
                            int matchSdkVersion = Integer.parseInt(tempCondItem.value);
                            String sdkVersionExpress = tempCondItem.operator;
                            // Accepted operators are ne, equal, ge, greater, le and less. An empty
                            // or unknown operator, or a non-numeric value, fails the item; a null
                            // operator throws and is caught here. For example, on SDK 30 with "ge"
                            // and "29", 30 >= 29 holds.
                            boolean sdkMatched = !sdkVersionExpress.isEmpty() && (sdkVersionExpress.equals("ne") ? currSdkVersion != matchSdkVersion : sdkVersionExpress.equals("equal") ? currSdkVersion == matchSdkVersion : sdkVersionExpress.equals("ge") ? currSdkVersion >= matchSdkVersion : sdkVersionExpress.equals("greater") ? currSdkVersion > matchSdkVersion : sdkVersionExpress.equals("le") ? currSdkVersion <= matchSdkVersion : sdkVersionExpress.equals("less") && currSdkVersion < matchSdkVersion);
                            if (!sdkMatched) {
                                matchSuc = false;
                                break;
                            }
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            matchSuc = false;
                            break;
                        }
                    } else if (TextUtils.equals("APP_VERSION", tempCondItem.key)) {
                        int appVersionCode;
                        // The version code is cached in CompatUtils.appVersionCode, with 0 meaning
                        // "not read". A failed lookup leaves 0, so the lookup is retried on the
                        // next evaluation and this one compares against 0.
                        if (CompatUtils.appVersionCode != 0) {
                            appVersionCode = CompatUtils.appVersionCode;
                        } else {
                            PackageManager packageManager = context.getPackageManager();
                            try {
                                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                                if (packageInfo != null) {
                                    CompatUtils.appVersionCode = packageInfo.versionCode;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            appVersionCode = CompatUtils.appVersionCode;
                        }
                        int currVersionCode;
                        try {
                            currVersionCode = Integer.parseInt(tempCondItem.value);
                        } catch (Exception e4) {
                            matchSuc = false;
                            break;
                        }
                        // This operator set is greater, equal, less, le and ge, with no "ne". An
                        // empty, null or unknown operator fails the item.
                        String appVersionExpress = tempCondItem.operator;
                        if (TextUtils.isEmpty(appVersionExpress)) {
                            matchSuc = false;
                            break;
                        } else if (appVersionExpress.equals("greater") ? appVersionCode > currVersionCode : appVersionExpress.equals("equal") ? appVersionCode == currVersionCode : appVersionExpress.equals("less") ? appVersionCode < currVersionCode : appVersionExpress.equals("le") ? appVersionCode <= currVersionCode : appVersionExpress.equals("ge") && appVersionCode >= currVersionCode) {
                            continue;
                        } else {
                            matchSuc = false;
                            break;
                        }
                    } else if (TextUtils.equals("features", tempCondItem.key)) {
                        int matchFeatures = DeviceInfoHelper.getSystemFeatureCount(context);
                        int matchNum;
                        try {
                            matchNum = Integer.parseInt(tempCondItem.value);
                        } catch (Exception e3) {
                            matchSuc = false;
                            break;
                        }
                        String matchOprator = tempCondItem.operator;
                        if (matchOprator.isEmpty()) {
                            matchSuc = false;
                            break;
                        } else if (matchOprator.equals("ne") ? matchFeatures == matchNum : matchOprator.equals("equal") ? matchFeatures != matchNum : matchOprator.equals("ge") ? matchFeatures < matchNum : matchOprator.equals("greater") ? matchFeatures <= matchNum : matchOprator.equals("le") ? matchFeatures > matchNum : (!matchOprator.equals("less") || matchFeatures >= matchNum)) {
                            matchSuc = false;
                            break;
                        }
                    } else {
                        try {
                            // Any other key is looked up among the cached Build fields. Unknown
                            // keys yield empty and so never match.
                            if (!matchRule(tempCondItem.value, getDeviceInfo(tempCondItem.key), tempCondItem.operator)) {
                                matchSuc = false;
                                break;
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            matchSuc = false;
                            break;
                        }
                    }
                }
                // The first item that matches wins, and later items are not examined.
                if (matchSuc) {
                    return tempItem.id;
                }
            }
        }
        // no configured item matched: fall back to the device brand
        String brandName = Build.BRAND;
        if (!TextUtils.isEmpty(brandName)) {
            // The brand is compared upper-cased, so only VIVO in any letter case gets special
            // handling: it sets PhoneBrandUtils.oppoRomFlag and returns 1000.
            switch (brandName.toUpperCase()) {
                case "VIVO":
                    PhoneBrandUtils.oppoRomFlag = true;
                    return 1000;
            }
        }
        return 902;
    }

    /**
     * Fills the map the first time it is called while empty, then serves every lookup from that
     * snapshot of Build fields. A key that is absent, or mapped to a null Build value, returns
     * empty.
     */
    public final String getDeviceInfo(String key) {
        String versionSdk;
        String val = "";
        if (deviceInfo.isEmpty()) {
            try {
                versionSdk = String.valueOf(Build.VERSION.SDK_INT);
            } catch (Exception e) {
                versionSdk = val;
            }
            deviceInfo.put("BRAND", Build.BRAND);
            deviceInfo.put("DEVICE", Build.DEVICE);
            deviceInfo.put("DISPLAY", Build.DISPLAY);
            deviceInfo.put("ID", Build.ID);
            deviceInfo.put("MANUFACTURER", Build.MANUFACTURER);
            deviceInfo.put("RELEASE", Build.VERSION.RELEASE);
            deviceInfo.put("SDK_INT", versionSdk);
            deviceInfo.put("PRODUCT", Build.PRODUCT);
        }
        Object obj = deviceInfo.get(key);
        if (obj == null) {
            return val;
        }
        return (String) obj;
    }

    /**
     * Any null or empty argument returns false, and both sides are lower-cased before comparing.
     * "contain", "lfm" and "rfm" all test whether the field contains the value. "ne" tests that it
     * does not: field "Xiaomi" with value "mi" gives false. Only "contain" is matched
     * case-sensitively; the other operator names ignore case.
     */
    public final boolean matchRule(String matchVal, String field, String express) {
        if (matchVal == null || field == null || express == null || matchVal.isEmpty() || field.isEmpty() || express.isEmpty()) {
            return false;
        }
        String matchVal2 = matchVal.toLowerCase();
        String field2 = field.toLowerCase();
        if (express.equals("contain")) {
            return field2.contains(matchVal2);
        }
        if (express.equalsIgnoreCase("equal")) {
            return field2.equals(matchVal2);
        }
        if (express.equalsIgnoreCase("lfm")) {
            return field2.indexOf(matchVal2) >= 0;
        }
        if (!express.equalsIgnoreCase("ne")) {
            if (express.equalsIgnoreCase("rfm") && field2.lastIndexOf(matchVal2) >= 0) {
                return true;
            }
            return false;
        } else if (field2.indexOf(matchVal2) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Synchronized, so calls on one instance cannot resolve at the same time. Any Throwable is
     * printed and the previous code is returned, which starts as 902.
     */
    public synchronized int getResultCode() {
        try {
            if (overrideCode != -1) {
                resultCode = overrideCode;
            } else if (resultCode == 902 || ruleVersion == 0) {
                resultCode = resolveCode();
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
        return resultCode;
    }
}
