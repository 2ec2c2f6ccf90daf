/*
 * Value holder contract with plain get and set and a compare-and-set update.
 */
package unnamed;

public interface MutableValueHolder<T> extends ContinuationMarker<T>, ValueSink<T> {
   T getValue();

   void setValue(T value);

   boolean compareAndSet(T expect, T update);
}
