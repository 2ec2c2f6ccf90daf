/*
 * Marker implementation of SuspendCollectable that adds no members of its own.
 */
package unnamed;

public final class EmptyContinuationC implements SuspendCollectable {
}
