// Stand-in for the ZX device-id SDK's API (not served here): the query callback.
package com.zx.sdk.api;

public interface Callback {
    void onFailed(int code, String msg);
}
