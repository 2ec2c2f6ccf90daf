/*
 * Applied to a SupportSQLiteDatabase, sets its size limit and returns the resulting maximum size.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaximumSizeFunction implements Function {

    public final long maxSize;

    public MaximumSizeFunction(long j) {
        this.maxSize = j;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.maxSize;
        return ((SupportSQLiteDatabase) obj).setMaximumSize(j);
    }
}
