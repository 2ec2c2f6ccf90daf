/*
 * Empty class that only declares that it implements SuspendCollectable.
 */
package unnamed;

public final class EmptyCallbackStub implements SuspendCollectable {
}
