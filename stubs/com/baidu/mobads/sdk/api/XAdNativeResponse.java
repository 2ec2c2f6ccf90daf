// Stand-in for the Baidu Mobads ad SDK (not served here): the SDK's native ad class (never handed out here).
package com.baidu.mobads.sdk.api;

public abstract class XAdNativeResponse implements NativeResponse {
    public void preloadVideoMaterial() {}
}
