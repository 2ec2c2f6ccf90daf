package unnamed;

/** Tells a native ad's listener that the ad could not be shown. */
public final class AdFailTask implements Runnable {
    public final AdAdapter<?> ad;
    public final AdError2 error;

    public AdFailTask(AdAdapter<?> ad, AdError2 error) {
        this.ad = ad;
        this.error = error;
    }

    @Override
    public void run() {
        AdEventListener2 listener = ad.listener;
        if (listener instanceof AdRewardListener) {
            ((AdRewardListener) listener).onAdShowFailed(error);
        } else if (listener != null) {
            listener.onAdShowFailed();
        }
    }
}
