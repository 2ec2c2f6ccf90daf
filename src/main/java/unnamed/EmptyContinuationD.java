/*
 * Final SuspendCollectable implementation with no members declared here.
 */
package unnamed;

public final class EmptyContinuationD implements SuspendCollectable {
}
