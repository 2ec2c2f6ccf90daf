/*
 * Runs an ObjectBox property query for int values as a Callable, passing the query and cursor
 * handles, property id and flags. The long null value is narrowed to int.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class PropertyFindIntsCallable implements Callable {

    public final PropertyQuery propertyQuery;

    public PropertyFindIntsCallable(PropertyQuery propertyQuery) {
        this.propertyQuery = propertyQuery;
    }

    @Override
    public final Object call() {
        return propertyQuery.nativeFindInts(propertyQuery.queryHandle, propertyQuery.query.cursorHandle(), propertyQuery.propertyId,
                propertyQuery.distinct, propertyQuery.enableNull, (int) propertyQuery.nullValueLong);
    }
}
