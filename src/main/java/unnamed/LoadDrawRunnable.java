package unnamed;

import com.kwad.sdk.api.KsAdSDK;

/** Loads the draw ad of a KS draw loader once the SDK is ready. */
public final class LoadDrawRunnable implements Runnable {
    public final KsDrawAdLoader loader;

    public LoadDrawRunnable(KsDrawAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        KsAdSDK.getLoadManager().loadDrawAd(loader.buildScene().build(), new KsDrawAdLoadListener(loader));
    }
}
