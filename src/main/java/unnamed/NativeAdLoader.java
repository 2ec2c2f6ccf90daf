/*
 * A Runnable that requests a native ad from the KsAdSDK load manager using the owner's scene, with
 * a KsNativeAdListener bound to the same owner receiving the result.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class NativeAdLoader implements Runnable {
    public final KsAdLoader owner;

    public NativeAdLoader(KsAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        KsAdLoader loader = this.owner;
        // A null owner fails here before any SDK call.
        Objects.requireNonNull(loader);
        KsAdSDK.getLoadManager().loadNativeAd(loader.buildScene().build(), new KsNativeAdListener(loader));
    }
}
