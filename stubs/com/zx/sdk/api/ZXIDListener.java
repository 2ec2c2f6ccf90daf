// Stand-in for the ZX device-id SDK's API (not served here): the ZXID callback.
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(Object id);
    void onFailed(int code, String msg);
}
