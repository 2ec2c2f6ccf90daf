// Stand-in for the ZX device-id SDK's API (not served here): the authorization callback.
package com.zx.sdk.api;

public interface PermissionCallback {
    void onAuthorized();
    void onUnauthorized();
}
