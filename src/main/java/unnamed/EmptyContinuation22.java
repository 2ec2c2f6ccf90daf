/*
 * Another ContinuationHandler implementation with no members of its own.
 */
package unnamed;

public final class EmptyContinuation22 implements ContinuationHandler {
}
