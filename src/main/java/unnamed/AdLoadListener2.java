package unnamed;

/** Listener of the ad setup given with AdConfig. */
public interface AdLoadListener2 {
}
