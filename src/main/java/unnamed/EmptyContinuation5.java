/*
 * Final class implementing SuspendCollectable without declaring any members of its own.
 */
package unnamed;

public final class EmptyContinuation5 implements SuspendCollectable {
}
