/*
 * Empty final implementation of SuspendCollectable with no members of its own.
 */
package unnamed;

public final class StubContinuationD implements SuspendCollectable {
}
