/*
 * Iterable view over a source that routes forEach, iterator and spliterator through wrappers built
 * from the predicate, so every traversal path uses the same predicate. The source is queried anew
 * on each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class MappedIterable extends AbstractIterable {
  public final Iterable source;
  public final ElementPredicate predicate;

  public MappedIterable(Iterable source, ElementPredicate predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public void forEach(Consumer action) {
    // A null action fails here, before the source's traversal begins.
    Objects.requireNonNull(action);
    source.forEach(new FilteredConsumer(predicate, action));
  }

  @Override
  public Iterator iterator() {
    Iterator iterator = source.iterator();
    Objects.requireNonNull(iterator);
    Objects.requireNonNull(predicate);
    return new FilteringIterator(iterator, predicate);
  }

  @Override
  public Spliterator spliterator() {
    Spliterator spliterator = source.spliterator();
    Objects.requireNonNull(spliterator);
    Objects.requireNonNull(predicate);
    return new FilteringSpliterator(spliterator, predicate);
  }
}
