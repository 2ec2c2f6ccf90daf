/*
 * Wraps a source spliterator so only elements passing a predicate come through. It is its own
 * consumer: tryAdvance has the source hand one element to accept, which parks it in current, then
 * tests and forwards it.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * A {@code Spliterator} that filters a source 'spliterator' to only include
 * the elements that match a predicate.
 */
public class FilteringSpliterator<T> implements Spliterator<T>, Consumer<T> {

  public final Spliterator<T> spliterator;
  public final Predicate<? super T> predicate;
  public T current;

  public FilteringSpliterator(Spliterator<T> spliterator, Predicate<? super T> predicate) {
    this.spliterator = spliterator;
    this.predicate = predicate;
    this.current = null;
  }

  @Override
  public boolean tryAdvance(Consumer<? super T> action) {
    // Keeps pulling until one element matches or the source runs dry, so one call may consume many
    // source elements.
    while(spliterator.tryAdvance(this)) {
      try {
        if (predicate.test(current)) {
          action.accept(current);
          return true;
        }
      } finally {
        // Clears the parked element even if the predicate or action throws.
        current = null;
      }
    }
    return false;
  }

  @Override
  public Spliterator<T> trySplit() {
    Spliterator<T> spl = spliterator.trySplit();
    return spl == null ? null : new FilteringSpliterator<>(spl, Objects.requireNonNull(predicate));
  }

  @Override
  public long estimateSize() {
    // The filtered count is unknown, so half is a guess: a source estimating 100 reports 50.
    return spliterator.estimateSize() / 2L;
  }

  @Override
  public int characteristics() {
    // SIZED and SUBSIZED are dropped because filtering changes the count.
    return spliterator.characteristics()
        & (DISTINCT | NONNULL | ORDERED | SORTED);
  }

  @Override
  public Comparator<? super T> getComparator() {
    return spliterator.getComparator();
  }

  @Override
  public void accept(T t) {
    this.current = t;
  }

}
