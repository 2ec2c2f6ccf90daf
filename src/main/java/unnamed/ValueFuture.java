/*
 * Settable future that makes Guava's TrustedFuture set and setException public, each delegating to
 * the parent.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@GwtCompatible
public final class ValueFuture<V> extends AbstractFuture.TrustedFuture<V> {

  @CanIgnoreReturnValue
  @Override
  public boolean set(V value) {
    // Returns true only if this call completed the future; once it is done, later values are
    // ignored and false is returned.
    return super.set(value);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }
}
