package unnamed;

import io.objectbox.query.Query;

import java.util.concurrent.Callable;

public final class QueryFindUniqueCallable implements Callable {
    public final Query query;

    @Override
    public final Object call() {
        Query query = this.query;
        Object nativeFindUnique = query.nativeFindUnique(query.handle, query.cursorHandle());
        query.resolveEagerRelation(nativeFindUnique);
        return nativeFindUnique;
    }

    public QueryFindUniqueCallable(Query query) {
        this.query = query;
    }
}
