/*
 * Final generic subclass of ResultContinuationBase with no members of its own.
 */
package unnamed;

public final class ResultContinuation<R> extends ResultContinuationBase {
}
