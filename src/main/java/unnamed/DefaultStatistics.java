package unnamed;

/** The statistics hook used when the host app supplies none: it reports nowhere. */
public class DefaultStatistics implements AdCallback {
}
