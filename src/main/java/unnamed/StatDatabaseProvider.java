/*
 * Builds the single stat_cache.db Room database on first use with double-checked locking. It hands
 * out one StatDao per database, created lazily under the database's own lock. When no migration
 * exists for a version change, the tables are dropped and rebuilt, and cached events are lost.
 */
package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The Room database that keeps statistics events until they are uploaded (built through StatDatabaseProvider_Impl). */
public abstract class StatDatabaseProvider extends RoomDatabase {
    /**
     * volatile, so the unlocked checks see a fully built database.
     */
    private static volatile StatDatabaseProvider instance;
    private volatile StatDao dao;

    public static StatDatabaseProvider database() {
        if (instance == null) {
            synchronized (StatDatabaseProvider.class) {
                if (instance == null) {
                    // AppBootstrap2.getApp() must already return the application before the first
                    // call.
                    instance = Room.databaseBuilder(AppBootstrap2.getApp(), StatDatabaseProvider.class, "stat_cache.db")
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }

    public static StatDao statDao() {
        StatDatabaseProvider db = database();
        if (db.dao == null) {
            // Locks the database instance rather than the class, so creating the DAO does not
            // contend with creating the database.
            synchronized (db) {
                if (db.dao == null) db.dao = new StatDao(db);
            }
        }
        return db.dao;
    }
}
