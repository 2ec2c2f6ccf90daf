package unnamed;

/** A monitored ad listener, ticked by the ad monitor's polling. */
public interface AdListener3 {
    void onTick(int count, double ratio, long timeoutMillis);
}
