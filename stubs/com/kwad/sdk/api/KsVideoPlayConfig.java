// Stand-in for the Kuaishou (KS) ad SDK (not served here): how a video ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public void setVideoSoundEnable(boolean enable) {}

    public static class Builder {
        public Builder showLandscape(boolean landscape) { return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
