/*
 * Iterator base that works only as the ConcurrentHashMultiset$oO0Oo00o subclass, since hasNext and
 * next cast this to that type; any other subclass would throw ClassCastException on the first
 * call.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ConcurrentHashMultiset$oO0Oo00o;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

@GwtCompatible
public abstract class DelegatingIterator<T> extends DelegatingObject implements Iterator<T> {

  // Calls are forwarded to the iterator held by the multiset's iterator subclass.
  @Override
  public boolean hasNext() {
    return ((ConcurrentHashMultiset$oO0Oo00o) this).val$oOO00o0O.hasNext();
  }

  @CanIgnoreReturnValue
  @Override
  public T next() {
    return ((ConcurrentHashMultiset$oO0Oo00o) this).val$oOO00o0O.next();
  }
}
