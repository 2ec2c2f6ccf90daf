package unnamed;

/** Hands the show events of a native ad on to the listener of its load. */
public class AdShowListener implements AdEventListener2 {
    public final AdEventListener2 listener;
    public final Object extra;

    public AdShowListener(AdEventListener2 listener, Object extra) {
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void onAdShowed() {
        if (listener != null) listener.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) listener.onAdShowFailed();
    }
}
