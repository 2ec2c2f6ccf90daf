/*
 * Callable that runs a native count for an ObjectBox property query. It passes the query handle, a
 * cursor handle taken from the underlying query, the property id and the distinct flag, and
 * returns the result boxed.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class PropertyCountCallable implements Callable {
    public final PropertyQuery query;

    @Override
    public final Object call() {
        PropertyQuery self = query;
        long handle = self.query.cursorHandle();
        return self.nativeCount(self.queryHandle, handle, self.propertyId, self.distinct);
    }

    public PropertyCountCallable(PropertyQuery query) {
        this.query = query;
    }
}
