/*
 * Wraps an ObjectBox property query so that its native byte lookup can run wherever a Callable is
 * expected. The query's handles and options are read at call time, not at construction.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class BytesQueryCallable implements Callable {
    public final PropertyQuery query;

    public BytesQueryCallable(PropertyQuery query) {
        this.query = query;
    }

    @Override
    public final Object call() {
        PropertyQuery propertyQuery = this.query;
        // The cursor handle is fetched on each call, and nullValueLong is cast to byte, which
        // keeps only its low 8 bits.
        return propertyQuery.nativeFindBytes(
                propertyQuery.queryHandle,
                propertyQuery.query.cursorHandle(),
                propertyQuery.propertyId,
                propertyQuery.distinct,
                propertyQuery.enableNull,
                (byte) propertyQuery.nullValueLong
        );
    }
}
