/*
 * Wraps a query's first-result lookup as a Callable: it runs native find-first on the query and
 * cursor handles, then resolves eager relations on that result before returning it.
 */
package unnamed;

import io.objectbox.query.Query;

import java.util.concurrent.Callable;

public final class QueryFindFirstCallable implements Callable {
    public final Query query;

    public QueryFindFirstCallable(Query query) {
        this.query = query;
    }

    @Override
    public final Object call() {
        Query query = this.query;
        Object nativeFindFirst = query.nativeFindFirst(query.handle, query.cursorHandle());
        query.resolveEagerRelation(nativeFindFirst);
        return nativeFindFirst;
    }
}
