/*
 * Empty final implementation of ValueCollector with no members of its own.
 */
package unnamed;

public final class StubContinuationA implements ValueCollector {
}
