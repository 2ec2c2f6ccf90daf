package unnamed;

import com.kwad.sdk.api.KsNativeAd;

/** The native ad of the KS SDK as the app renders it. */
public class KsFeedAdHolder extends AdAdapter<KsNativeAd> {
    public KsFeedAdHolder(KsNativeAd ad, AdEventListener2 listener) {
        super(ad, listener);
    }
}
