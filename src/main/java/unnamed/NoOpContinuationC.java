package unnamed;

/**
 * Empty implementation of SuspendCollectable that adds no members of its own.
 */
public final class NoOpContinuationC implements SuspendCollectable {
}
