/*
 * Adds nothing to FlowCollector; implementing it means implementing FlowCollector alone.
 */
package unnamed;

public interface ContinuationCallbackBase<T> extends FlowCollector<T> {
}
