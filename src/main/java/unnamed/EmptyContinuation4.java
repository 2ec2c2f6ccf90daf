/*
 * Final class implementing SuspendCollectable with no members of its own.
 */
package unnamed;

public final class EmptyContinuation4 implements SuspendCollectable {
}
