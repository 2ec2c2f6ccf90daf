/*
 * Callable that sums one property over an ObjectBox query by calling the native sum with the query
 * handle, a cursor handle from the query and the property id.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class PropertySumCallable implements Callable {
    public final PropertyQuery propertyQuery;

    public PropertySumCallable(PropertyQuery propertyQuery) {
        this.propertyQuery = propertyQuery;
    }

    @Override
    public final Object call() {
        PropertyQuery propertyQuery = this.propertyQuery;
        return propertyQuery.nativeSum(propertyQuery.queryHandle, propertyQuery.query.cursorHandle(), propertyQuery.propertyId);
    }
}
