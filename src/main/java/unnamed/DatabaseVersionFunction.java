/*
 * A function object that sets the version of a SupportSQLiteDatabase to the number fixed at
 * construction and returns null; any other argument fails the cast.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseVersionFunction implements Function {
    public final int version;

    @Override
    public final Object apply(Object obj) {
        int i = version;
        ((SupportSQLiteDatabase) obj).setVersion(i);
        return null;
    }

    public DatabaseVersionFunction(int i) {
        this.version = i;
    }
}
