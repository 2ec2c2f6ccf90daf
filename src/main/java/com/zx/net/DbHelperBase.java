/*
 * Base for table helpers that reach SQLite through an assigned DatabaseManager. Subclasses name
 * the database and table and may override the empty onUpgrade hook.
 */
package com.zx.net;

import android.database.sqlite.SQLiteDatabase;

import static unnamed.StringDecoder.decode;

public abstract class DbHelperBase {

    public abstract String getDbName();

    public abstract String getTableName();

    public DatabaseManager manager;

    /**
     * The manager must be set first, or this throws with the table name in the message. getHelper
     * may throw in turn if the manager has no helper yet.
     */
    public final SQLiteDatabase getReadableDb() {
        DatabaseManager dbHelperDatabaseManager = this.manager;
        if (dbHelperDatabaseManager != null) {
            return dbHelperDatabaseManager.getHelper().getReadableDatabase();
        }
        throw new RuntimeException( LogBuilder.create( decode( "" ) ).append( getTableName() ).append( decode( "" ) ).toString() );
    }

    /**
     * Has the same precondition as getReadableDb, but its failure message does not include the
     * table name.
     */
    public final SQLiteDatabase getWritableDb() {
        DatabaseManager dbHelperDatabaseManager = this.manager;
        if (dbHelperDatabaseManager != null) {
            return dbHelperDatabaseManager.getHelper().getWritableDatabase();
        }
        throw new RuntimeException( decode( "" ) + decode( "" ) + decode( "" ) );
    }

    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
