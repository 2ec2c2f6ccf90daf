/*
 * Marker implementation of SuspendCollector that adds no members of its own.
 */
package unnamed;

public final class EmptyContinuationB implements SuspendCollector {
}
