/*
 * A ListIterator view that passes every element of a backing ListIterator through transform, in
 * both directions. Index queries go straight to the backing iterator, and set and add are refused.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

/**
 * A view of a list iterator that transforms its elements from one type to another.
 * 
 * 视图列表迭代器，将其元素从一种类型转换为另一种类型。
 *
 */
@GwtCompatible
public abstract class TransformingListIterator<F, T> extends TransformingIterator<F, T>
    implements ListIterator<T> {

  /**
   * The parent keeps the backing iterator as fromIterator, and each method below casts it back to
   * ListIterator.
   */
  public TransformingListIterator(ListIterator<? extends F> backingIterator) {
    super(backingIterator);
  }

  @Override
  public final boolean hasPrevious() {
    return ((ListIterator) fromIterator).hasPrevious();
  }

  @Override
  public final T previous() {
    return transform((F) ((ListIterator) fromIterator).previous());
  }

  @Override
  public final int nextIndex() {
    return ((ListIterator) fromIterator).nextIndex();
  }

  @Override
  public final int previousIndex() {
    return ((ListIterator) fromIterator).previousIndex();
  }

  @Override
  public void set(T o) {
    // set and add always throw UnsupportedOperationException, so the backing list can never be
    // changed through either of them.
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(T o) {
    throw new UnsupportedOperationException();
  }
}
