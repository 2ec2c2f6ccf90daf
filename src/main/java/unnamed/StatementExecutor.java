/*
 * Stateless Function that executes the SupportSQLiteStatement given as input and returns null. Any
 * other input type throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {
    public static final StatementExecutor INSTANCE = new StatementExecutor();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        SupportSQLiteStatement supportSQLiteStatement = (SupportSQLiteStatement) obj;
        
        supportSQLiteStatement.execute();
        
        return null;
    }
}
