/*
 * Looks up an installed package's info through AppConfig.context's package manager. It returns
 * null when the package is absent or the lookup throws a runtime exception, for example while that
 * context is still null.
 */
package com.zx.net;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {

    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return AppConfig.context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
