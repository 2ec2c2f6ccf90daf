package unnamed;

/** Ends a GDT loader's bid that failed: reports the error and finishes the request. */
public final class BiddingErrorRunnable implements Runnable {
    public final BiddingAd ad;
    public final String code;
    public final String message;

    public BiddingErrorRunnable(BiddingAd ad, String code, String message) {
        this.ad = ad;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        ad.reportError(code + message);
        ad.finishRequest();
    }
}
