package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.GwtCompatible;

/**
 * A callable that returns a {@code ListenableFuture}. Similar to a {@link
 * java.util.concurrent.Callable}, but the {@link #call} method returns a {@code
 * ListenableFuture<V>} rather than a {@code V}.
 */
@Beta
@FunctionalInterface
@GwtCompatible
public interface ResultCallable<V> {

  /** Computes a value, returning a {@link ListenableFuture}. */
  ListenableFuture<V> call() throws Exception;
}
