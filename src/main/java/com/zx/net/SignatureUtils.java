/*
 * Returns the signing certificates recorded for a package, read through PackageUtils with
 * GET_SIGNATURES, or null when the package info cannot be read.
 */
package com.zx.net;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureUtils {

    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(String packageName) {
        PackageInfo info = PackageUtils.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : info.signatures;
    }
}
