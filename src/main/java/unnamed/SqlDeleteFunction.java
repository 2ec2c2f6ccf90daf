/*
 * Deferred delete that holds a table, WHERE clause and arguments. Applying it to a
 * SupportSQLiteDatabase runs the delete and returns the boxed count of deleted rows.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlDeleteFunction implements Function {
    public final String table;
    public final String whereClause;
    public final Object[] whereArgs;

    @Override
    public final Object apply(Object input) {
        String table = this.table;
        String whereClause = this.whereClause;
        Object[] whereArgs = this.whereArgs;
        // Input that is not a SupportSQLiteDatabase throws ClassCastException.
        return ((SupportSQLiteDatabase) input).delete(table, whereClause, whereArgs);
    }

    public SqlDeleteFunction(String table, String whereClause, Object[] whereArgs) {
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }
}
