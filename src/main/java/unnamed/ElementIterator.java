/*
 * An iterator view that returns the element of each Multiset.Entry from the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends TransformingIterator {
  public ElementIterator(Iterator iterator) {
    super(iterator);
  }

  @Override
  public Object transform(Object from) {
    // Any item that is not a Multiset.Entry throws ClassCastException.
    return ((Multiset.Entry) from).getElement();
  }
}
