/*
 * Iterator over exactly one element: hasNext is true until next has returned that element once.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonIterator extends ReadOnlyIterator {
  public final Object element;
  public boolean consumed;

  public SingletonIterator(Object element) {
    this.element = element;
  }

  @Override
  public boolean hasNext() {
    return !consumed;
  }

  @Override
  public Object next() {
    // A second call to next throws NoSuchElementException. A null element is still returned once.
    if (consumed) {
      throw new NoSuchElementException();
    }
    consumed = true;
    return element;
  }
}
