// Stand-in for the Kuaishou (KS) ad SDK (not served here): a native ad (never handed out here).
package com.kwad.sdk.api;

import java.util.Map;

public interface KsNativeAd {
    Map<String, Object> getMediaExtraInfo();
}
