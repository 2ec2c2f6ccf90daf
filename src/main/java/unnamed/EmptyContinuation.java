/*
 * A final SuspendCollectable over Object that declares no members of its own.
 */
package unnamed;

public final class EmptyContinuation implements SuspendCollectable<Object> {
}
