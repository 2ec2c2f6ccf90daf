package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** What identifies the device for the ROM rules: its build tags, the HarmonyOS brand, read system properties. */
public final class DeviceTagProvider {
    public static final Map<String, String> propertyCache = new HashMap<>();

    private DeviceTagProvider() {
    }

    /** Brand, model, product and display id of the build, lower case. */
    public static String getDeviceTags() {
        return (Build.BRAND + " " + Build.MODEL + " " + Build.PRODUCT + " " + Build.DISPLAY).toLowerCase(Locale.ROOT);
    }

    /** The OS brand that Huawei's BuildEx reports (HarmonyOS devices), or "". */
    public static String getHarmonyPrefix() {
        try {
            Object brand = Class.forName("com.huawei.system.BuildEx").getMethod("getOsBrand").invoke(null);
            return brand == null ? "" : brand.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
