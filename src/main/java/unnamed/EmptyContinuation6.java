/*
 * Final class with no members that implements the raw SuspendCollectable type.
 */
package unnamed;

public final class EmptyContinuation6 implements SuspendCollectable {
}
