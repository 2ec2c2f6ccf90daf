package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlStatementFunction implements Function {
    public final String sql;
    public final Object[] bindArgs;

    @Override
    public final Object apply(Object receiver) {
        String sql = this.sql;
        Object[] bindArgs = this.bindArgs;
        ((SupportSQLiteDatabase) receiver).execSQL(sql, bindArgs);
        return null;
    }

    public SqlStatementFunction(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
