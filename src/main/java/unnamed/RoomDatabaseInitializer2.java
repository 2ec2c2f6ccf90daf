/*
 * Function that passes its argument, cast to SupportSQLiteDatabase, to the database's o00ooOoo
 * method. It always returns null, and any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomDatabaseInitializer2 implements Function {
    public final RoomDatabase database;

    public RoomDatabaseInitializer2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public final Object apply(Object obj) {
        this.database.o00ooOoo((SupportSQLiteDatabase) obj);
        return null;
    }
}
