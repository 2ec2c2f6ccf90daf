/*
 * Two process-wide static slots: a nullable Boolean flag, where null means unset, and a shared
 * PermissionRequester.
 */
package unnamed;

public final class GlobalHolder {
    public static Boolean cachedFlag = null;
    public static PermissionRequester sharedConfig;
}
