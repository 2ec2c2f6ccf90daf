/*
 * Empty class that only declares that it implements SuspendCollectable for Integer values.
 */
package unnamed;

public final class IntegerContinuationStub implements SuspendCollectable<Integer> {
}
