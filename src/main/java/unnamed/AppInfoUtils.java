/*
 * Looks up an installed package's label and icon, and returns a fallback value instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** Label and icon of an installed app. */
public final class AppInfoUtils {

    /**
     * Any failure, such as a package that is not installed, gives an empty string.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns null on any failure, so callers must check the result.
     */
    public static Drawable loadAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }
}
