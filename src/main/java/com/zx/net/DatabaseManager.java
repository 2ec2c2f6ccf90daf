/*
 * Abstract owner of a SQLiteOpenHelper, a map of DbHelperBase instances keyed by their class, and
 * an initialisation flag. Subclasses supply the table name and the schema version.
 */
package com.zx.net;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static unnamed.StringDecoder.decode;

public abstract class DatabaseManager {

    public SQLiteOpenHelper helper;
    public Map<Class<? extends DbHelperBase>, DbHelperBase> daos = new HashMap();
    public AtomicBoolean initialized = new AtomicBoolean( false );

    public abstract String getTableName();

    /**
     * Throws instead of returning null when no helper has been set, with the table name in the
     * message.
     */
    public final SQLiteOpenHelper getHelper() {
        SQLiteOpenHelper sQLiteOpenHelper = this.helper;
        if (sQLiteOpenHelper != null) {
            return sQLiteOpenHelper;
        }
        throw new RuntimeException( LogBuilder.create( decode( "" ) ).append( getTableName() ).append( decode( "" ) ).toString() );
    }

    public abstract int getDbVersion();
}
