/*
 * ObjectBox call that, given a handle, returns the query's native count, computed from the query's
 * own handle and that handle.
 */
package unnamed;

import io.objectbox.internal.CallWithHandle;
import io.objectbox.query.Query;

public final class QueryCountCall implements CallWithHandle {
    public final Query query;

    public QueryCountCall(Query query) {
        this.query = query;
    }

    @Override
    public final Object call(long handle) {
        Query query = this.query;
        return query.nativeCount(query.handle, handle);
    }
}
