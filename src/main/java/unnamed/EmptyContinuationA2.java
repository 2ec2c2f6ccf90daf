/*
 * Final SuspendCollectable implementation that declares no members of its own.
 */
package unnamed;

public final class EmptyContinuationA2 implements SuspendCollectable {
}
