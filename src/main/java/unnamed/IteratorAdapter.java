package unnamed;

import java.util.Iterator;

/**
 * An {@link BaseIterator} backed by an {@link Iterator}.
 *
 * @param <T> the type of elements returned by the iterator
 */
public final class IteratorAdapter<T> extends ReadOnlyIterator<T> {

  public final Iterator<T> iterator;

  public IteratorAdapter(Iterator<T> iterator) {
    this.iterator = iterator;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public T next() {
    return iterator.next();
  }
}
