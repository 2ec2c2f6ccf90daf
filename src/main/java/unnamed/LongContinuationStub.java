/*
 * Final, empty implementation of ContinuationCallback typed to Long that declares no members of
 * its own.
 */
package unnamed;

public final class LongContinuationStub implements ContinuationCallback<Long> {
}
