/*
 * Adapts a RoomDatabase to the Function interface. apply casts its argument to
 * SupportSQLiteDatabase, passes it to the database's OooOo0o method and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomDatabaseInitializer implements Function {
    public final RoomDatabase database;

    public RoomDatabaseInitializer(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public final Object apply(Object obj) {
        this.database.OooOo0o((SupportSQLiteDatabase) obj);
        return null;
    }
}
