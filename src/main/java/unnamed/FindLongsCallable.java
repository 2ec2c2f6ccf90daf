/*
 * Callable that runs an ObjectBox property query's native long lookup. It passes the wrapped
 * query's handle, cursor handle, property id, distinct flag and null-handling settings.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class FindLongsCallable implements Callable {
    public final PropertyQuery query;

    public FindLongsCallable(PropertyQuery query) {
        this.query = query;
    }

    @Override
    public final Object call() {
        PropertyQuery query = this.query;
        return query.nativeFindLongs(query.queryHandle, query.query.cursorHandle(), query.propertyId, query.distinct, query.enableNull, query.nullValueLong);
    }
}
