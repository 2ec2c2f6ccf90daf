package unnamed;

/** A loaded native ad of a bidding source as the app renders it; the loader that bid for it comes along. */
public class BiddingHelper extends AdAdapter<Object> {
    public final Object loader;

    public BiddingHelper(Object ad, AdEventListener2 listener, Object loader) {
        super(ad, listener);
        this.loader = loader;
    }
}
