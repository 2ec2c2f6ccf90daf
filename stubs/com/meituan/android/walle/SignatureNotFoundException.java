// Stand-in for walle's channel reader (not served here): the APK Signing Block error.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) { super(message); }
}
