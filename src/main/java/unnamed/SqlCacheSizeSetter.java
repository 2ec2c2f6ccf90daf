/*
 * Function that applies a fixed statement-cache size to the SupportSQLiteDatabase it receives and
 * returns null. The size is only passed through, so range checks are left to the database.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlCacheSizeSetter implements Function {

    public final int cacheSize;

    public SqlCacheSizeSetter(int i) {
        this.cacheSize = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.cacheSize;
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
        supportSQLiteDatabase.setMaxSqlCacheSize(i);
        return null;
    }
}
