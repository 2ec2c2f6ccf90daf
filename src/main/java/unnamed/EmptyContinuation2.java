/*
 * Marker implementation of ContinuationHandler that adds no members of its own.
 */
package unnamed;

public final class EmptyContinuation2 implements ContinuationHandler {
}
