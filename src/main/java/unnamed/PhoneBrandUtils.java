/*
 * Device brand checks built on Build fields: substring tests for OPPO and vivo, and a ColorOS
 * major version test on the opporom system property. The lowercase manufacturer is cached once at
 * class load.
 */
package unnamed;

import android.os.Build;

/**
 * Description: 手机品牌工具类
 */
public class PhoneBrandUtils {
    public static boolean oppoRomFlag;
    public static final String manufacturer;

    static {
        Build.MODEL.toLowerCase();
        manufacturer = Build.MANUFACTURER.toLowerCase();
    }

    public static boolean isOppo() {
        return Build.BRAND.toLowerCase().contains("oppo");
    }

    public static boolean isVivo() {
        return Build.BRAND.toLowerCase().contains("vivo");
    }

    /**
     * 是否是ColorOs 3及以上版本
     */
    public static boolean isColorOs() {
        // When the property is absent the default string is returned; it does not start with "v",
        // so the result is false.
        String romVersion = CompatUtils.getSystemProperty("ro.build.version.opporom", "unkonw");
        if (romVersion != null && Build.BRAND != null) {
            // Lowercasing before equalsIgnoreCase means the brand must be exactly "oppo" here,
            // unlike the substring test in isOppo.
            if (!Build.BRAND.toLowerCase().equalsIgnoreCase("oppo")) {
                return false;
            } else {
                int version = 0;
                String[] verArray = romVersion.split("\\.");
                // Example: "V3.0" splits into "V3" and "0"; "v3" starts with v, substring(1)
                // parses 3, and the method returns true, while "V2.1" yields 2 and returns false.
                if (verArray.length >= 1 && verArray[0].toLowerCase().startsWith("v")) {
                    // A lone "v" carries no number, so it is rejected before parsing.
                    if (verArray[0].length() < 2) {
                        return false;
                    } else {
                        try {
                            version = Integer.parseInt(verArray[0].substring(1, verArray[0].length()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        return version >= 3;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
