/*
 * A Callable that runs the native short-value lookup of an ObjectBox PropertyQuery. It reads the
 * query handle, cursor handle, property id and the distinct and null options when it is called.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class PropertyShortsCall implements Callable {
   public final PropertyQuery propertyQuery;

   public PropertyShortsCall(PropertyQuery propertyQuery) {
      this.propertyQuery = propertyQuery;
   }

   @Override
   public final Object call() {
      PropertyQuery propertyQuery = this.propertyQuery;
      // The null replacement is stored as a long and narrowed to short, so values outside the
      // short range wrap; for example, 70000 becomes 4464.
      return propertyQuery.nativeFindShorts(propertyQuery.queryHandle, propertyQuery.query.cursorHandle(), propertyQuery.propertyId,
              propertyQuery.distinct, propertyQuery.enableNull, (short) propertyQuery.nullValueLong);
   }
}
