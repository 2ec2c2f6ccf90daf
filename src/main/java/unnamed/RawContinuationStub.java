/*
 * Final, empty implementation of ContinuationCallback used as a raw type that declares no members
 * of its own.
 */
package unnamed;

public final class RawContinuationStub implements ContinuationCallback {
}
