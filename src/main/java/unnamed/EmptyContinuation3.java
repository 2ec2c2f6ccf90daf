/*
 * ContinuationHandler implementation with an empty body, adding no behaviour.
 */
package unnamed;

public final class EmptyContinuation3 implements ContinuationHandler {
}
