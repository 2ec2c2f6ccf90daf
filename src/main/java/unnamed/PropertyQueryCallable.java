/*
 * Runs an ObjectBox property query for a string value and passes the query's flags to the native
 * find.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class PropertyQueryCallable implements Callable {
  public final PropertyQuery propertyQuery;

  public PropertyQueryCallable(PropertyQuery propertyQuery) {
    this.propertyQuery = propertyQuery;
  }

  @Override
  public final Object call() {
    PropertyQuery propertyQuery = this.propertyQuery;
    boolean z ;
      // The flag is true only for a distinct query that does not ignore case.
      if (propertyQuery.distinct && !propertyQuery.noCaseIfDistinct) {
          z=true;
      }else{
          z=false;
      }
    // The cursor handle is taken from the query at call time.
    return propertyQuery.nativeFindString(
        propertyQuery.queryHandle,
        propertyQuery.query.cursorHandle(),
        propertyQuery.propertyId,
        propertyQuery.unique,
        propertyQuery.distinct,
        z,
        propertyQuery.enableNull,
        propertyQuery.nullValueString);
  }
}
