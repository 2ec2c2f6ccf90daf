package unnamed;

import com.kwad.sdk.api.KsAdSDK;

/** Loads the full screen video of a KS full screen loader once the SDK is ready. */
public final class AdCloseRunnable implements Runnable {
    public final KsFullScreenVideoAdapter adapter;

    public AdCloseRunnable(KsFullScreenVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(adapter.buildScene().build(), new FullScreenVideoLoadListener(adapter));
    }
}
