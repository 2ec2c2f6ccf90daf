package unnamed;

/**
 * Empty class that only declares that it implements FlowCollector.
 */
public final class EmptyContinuationStub implements FlowCollector {
}
