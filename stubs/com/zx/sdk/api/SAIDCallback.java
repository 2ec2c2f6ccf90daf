// Stand-in for the ZX device-id SDK's API (not served here): the SAID callback.
package com.zx.sdk.api;

public interface SAIDCallback {
    void onFailed(int code, String msg);
}
