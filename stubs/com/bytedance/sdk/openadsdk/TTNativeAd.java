// Stand-in for the Pangle (CSJ) ad SDK (not served here): a native ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTNativeAd {
    Map<String, Object> getMediaExtraInfo();
    void setDownloadListener(TTAppDownloadListener listener);
    void destroy();
}
