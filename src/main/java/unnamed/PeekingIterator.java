package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

/**
 * Extension of {@link Iterator} that supports the {@code peek} operation.
 */
@GwtCompatible
public interface PeekingIterator<E> extends Iterator<E> {
  /**
   * Returns the next element in the iteration, without advancing the iteration.
   */
  E peek();

  @Override
  @CanIgnoreReturnValue
  E next();
}
