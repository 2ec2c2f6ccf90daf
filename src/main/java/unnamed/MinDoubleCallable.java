package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class MinDoubleCallable implements Callable {
    public final PropertyQuery query;

    @Override
    public final Object call() {
        PropertyQuery query = this.query;
        return query.nativeMinDouble(query.queryHandle, query.query.cursorHandle(), query.propertyId);
    }

    public MinDoubleCallable(PropertyQuery query) {
        this.query = query;
    }
}
