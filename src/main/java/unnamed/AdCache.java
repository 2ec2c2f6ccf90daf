package unnamed;

/** Cache of the ad setup given with AdConfig. */
public interface AdCache {
}
