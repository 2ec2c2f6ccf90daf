package unnamed;

/**
 * Empty implementation of ValueCollector that adds no members of its own.
 */
public final class NoOpContinuationB implements ValueCollector {
}
