package unnamed;

/** A limit on the ads given out, set from the ad config. */
public interface AdProvider {
}
