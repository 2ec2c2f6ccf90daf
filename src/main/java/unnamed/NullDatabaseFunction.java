/*
 * Function with one shared instance that casts its argument to SupportSQLiteDatabase and always
 * returns null without touching the database.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class NullDatabaseFunction implements Function {
    public static final /* synthetic */ NullDatabaseFunction instance = new NullDatabaseFunction();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
        return null;
    }
}
