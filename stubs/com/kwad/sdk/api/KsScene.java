// Stand-in for the Kuaishou (KS) ad SDK (not served here): an ad request's settings.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {}
        public Builder setBidResponse(String response) { return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        public KsScene build() { return new KsScene(); }
    }
}
