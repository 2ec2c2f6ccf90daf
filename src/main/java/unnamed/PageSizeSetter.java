/*
 * A function that sets a SupportSQLiteDatabase's page size to the value fixed at construction,
 * then returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PageSizeSetter implements Function {
    public final long pageSize;

    @Override
    public final Object apply(Object obj) {
        ((SupportSQLiteDatabase) obj).setPageSize(this.pageSize);
        // Returns null because only the side effect on the database matters.
        return null;
    }

    public PageSizeSetter(long pageSize) {
        this.pageSize = pageSize;
    }
}
