/*
 * Callable that asks a PropertyQuery's native code for the double sum of its property, passing its
 * query handle, the underlying query's cursor handle and the property id.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class SumDoubleCallable implements Callable {
  @Override
  public final Object call() {
    return this.query.nativeSumDouble(this.query.queryHandle, this.query.query.cursorHandle(), this.query.propertyId);
  }

  public SumDoubleCallable(PropertyQuery query) {
    this.query = query;
  }

  public final PropertyQuery query;
}
