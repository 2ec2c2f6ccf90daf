/*
 * Runs an ObjectBox property query's native max-double aggregation using the query's handle,
 * cursor handle and property id, and returns the boxed result.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class MaxDoubleQueryCallable implements Callable {

    public final PropertyQuery query;

    @Override
    public final Object call() {
        return this.query.nativeMaxDouble(this.query.queryHandle, this.query.query.cursorHandle(), this.query.propertyId);
    }

    public MaxDoubleQueryCallable(PropertyQuery query) {
        this.query = query;
    }

}
