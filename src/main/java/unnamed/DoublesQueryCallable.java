/*
 * Runs an ObjectBox property query's native lookup for double values, passing the query and cursor
 * handles, property id, the distinct and null flags and the value substituted for nulls, and
 * returns what that lookup yields.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class DoublesQueryCallable implements Callable {
    public final PropertyQuery propertyQuery;

    public DoublesQueryCallable(PropertyQuery propertyQuery) {
        this.propertyQuery = propertyQuery;
    }

    @Override
    public final Object call() {
        PropertyQuery propertyQuery2 = this.propertyQuery;
        return propertyQuery2.nativeFindDoubles(propertyQuery2.queryHandle, propertyQuery2.query.cursorHandle(), propertyQuery2.propertyId, propertyQuery2.distinct, propertyQuery2.enableNull, propertyQuery2.nullValueDouble);
    }
}
