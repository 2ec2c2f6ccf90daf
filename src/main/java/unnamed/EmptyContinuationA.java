/*
 * Marker implementation of SuspendCollector that adds no members of its own.
 */
package unnamed;

public final class EmptyContinuationA implements SuspendCollector {
}
