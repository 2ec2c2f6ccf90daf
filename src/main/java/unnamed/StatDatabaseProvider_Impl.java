/*
 * Supplies StatDatabaseProvider's open helper and invalidation tracker. A version 1 RoomOpenHelper
 * delegate creates the stat table and Room's master table and stores the identity hash. On open,
 * it hands the database to RoomDatabase and starts invalidation tracking. Schema validation always
 * passes. clearAllTables empties the stat table inside a transaction.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/** What Room's annotation processor would generate for StatDatabaseProvider (no processor runs in this build). */
public final class StatDatabaseProvider_Impl extends StatDatabaseProvider {
    /**
     * Room compares this value with the one stored in room_master_table. The same value is passed
     * as both the identity hash and the legacy hash.
     */
    private static final String IDENTITY_HASH = "8b1e6f0c2d4a4b7e9c3f5a6d7e8f9012";

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1. With destructive fallback, an upgrade that has no migration makes Room call
        // dropAllTables and then createAllTables.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The sessionId primary key is what lets the DAO's INSERT OR REPLACE overwrite
                // duplicates. The flags are INTEGER columns holding 0 or 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stat` (`sessionId` TEXT NOT NULL, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // 42 is the fixed id of the single row Room reads the identity hash from.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `stat`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the opened database in RoomDatabase's field before invalidation tracking
                // starts on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Accepts any existing schema without checking its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The configured factory builds the SQLite helper, with the Room callback wired in under
        // the configured name.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the stat table, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<String, Set<String>>(0), StatDao.TABLE);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete is all-or-nothing; endTransaction in finally rolls it back if it throws.
            beginTransaction();
            db.execSQL("DELETE FROM `stat`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
