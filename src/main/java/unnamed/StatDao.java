/*
 * Runs raw SQL on the stat table of the Room database it is given. Rows with both flags at 0 are
 * unsent; count and queryUnsent read only those. markSending sets uploadEnable on a batch by
 * session id. deleteBySessionIds then drops the batch, or resetSending returns it to the unsent
 * rows. cleanUp removes rows whose uploadSuccess is 1.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The statistics events of StatDatabaseProvider: uploadEnable marks an event being sent, uploadSuccess one that was sent. */
public final class StatDao {
    /**
     * The table name, also handed to the invalidation tracker.
     */
    public static final String TABLE = "stat";
    private final RoomDatabase db;

    public StatDao(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Every write goes through the open helper's writable database directly.
     */
    private SupportSQLiteDatabase writable() {
        return db.getOpenHelper().getWritableDatabase();
    }

    private static String inList(int n) {
        // Builds n placeholders: n = 3 gives "(?,?,?)". Callers return early on an empty list, so
        // n is at least 1.
        return "(" + String.join(",", Collections.nCopies(n, "?")) + ")";
    }

    public void insert(Stat stat) {
        // sessionId is the primary key, so a second event with the same id replaces the first.
        // Booleans are stored as 1 or 0.
        writable().execSQL("INSERT OR REPLACE INTO `stat` (`sessionId`,`eventName`,`content`,`statCacheTime`,`uploadEnable`,`uploadSuccess`) VALUES (?,?,?,?,?,?)",
                new Object[]{stat.sessionId, stat.eventName, stat.content, stat.statCacheTime, stat.uploadEnable ? 1 : 0, stat.uploadSuccess ? 1 : 0});
    }

    public int count() {
        try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT COUNT(*) FROM `stat` WHERE `uploadEnable` = 0 AND `uploadSuccess` = 0"))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public List<Stat> queryUnsent() {
        List<Stat> list = new ArrayList<>();
        // Oldest first by statCacheTime. The flag columns are not read, so the returned Stats have
        // no flags filled in from the row.
        try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT `sessionId`,`eventName`,`content`,`statCacheTime` FROM `stat` WHERE `uploadEnable` = 0 AND `uploadSuccess` = 0 ORDER BY `statCacheTime`"))) {
            while (c.moveToNext()) {
                Stat stat = new Stat();
                stat.sessionId = c.getString(0);
                stat.eventName = c.getString(1);
                stat.content = c.getString(2);
                stat.statCacheTime = c.getLong(3);
                list.add(stat);
            }
        }
        return list;
    }

    public void markSending(List<String> sessionIds) {
        if (sessionIds.isEmpty()) return;
        // Ids are bound one per placeholder, so they never become part of the SQL text.
        writable().execSQL("UPDATE `stat` SET `uploadEnable` = 1 WHERE `sessionId` IN " + inList(sessionIds.size()), sessionIds.toArray());
    }

    /** Events left marked as being sent (the upload was cut off) go back among the unsent. */
    public void resetSending() {
        // Rows with uploadSuccess already at 1 keep their flag.
        writable().execSQL("UPDATE `stat` SET `uploadEnable` = 0 WHERE `uploadEnable` = 1 AND `uploadSuccess` = 0");
    }

    public void deleteBySessionIds(List<String> sessionIds) {
        if (sessionIds.isEmpty()) return;
        writable().execSQL("DELETE FROM `stat` WHERE `sessionId` IN " + inList(sessionIds.size()), sessionIds.toArray());
    }

    public void cleanUp() {
        // Unsent rows and rows still marked as sending are kept.
        writable().execSQL("DELETE FROM `stat` WHERE `uploadSuccess` = 1");
    }
}
